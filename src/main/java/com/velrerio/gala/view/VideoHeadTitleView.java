/*
 * A ListView header row with three filter labels. getView inflates the layout, binds the fields
 * through ButterKnife and adds the row as a list header. Tapping a label stores its index in
 * filterPosition, paints that label black and the other two grey, then reports the index to the
 * listener if one is set. Until setOnFilterClickListener is called, taps only change the colors.
 */
package com.velrerio.gala.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;

public class VideoHeadTitleView extends AbsHeaderView<String> {

    private OnFilterClickListener onFilterClickListener;
    /**
     * Index of the last selected filter: 0, 1 or 2, in the order of the cases in onClick. It
     * starts at 0, but no colors are applied until the first tap.
     */
    private int filterPosition = 0;
    @InjectView(R.id.m_tuijian)
    TextView mTuijian;
    @InjectView(R.id.m_all)
    TextView mAll;
    @InjectView(R.id.m_time_cx)
    TextView mTimeCx;
    @InjectView(R.id.m_cg)
    LinearLayout mCg;

    public VideoHeadTitleView(Activity activity) {
        super(activity);
    }


    @Override
    protected void getView(String bean, ListView listView) {
        // Passing listView as parent with attachToRoot false gives the row list layout params
        // without attaching it; addHeaderView does the attaching.
        View view = mInflate.inflate(R.layout.video_head_two, listView, false);
        // Binding must run before any tap reaches onClick, since every case dereferences all three
        // TextViews.
        ButterKnife.inject(this, view);
        listView.addHeaderView(view);
    }

    @OnClick({R.id.m_tuijian, R.id.m_all, R.id.m_time_cx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tuijian:
                filterPosition = 0;
                mTuijian.setTextColor(Color.parseColor("#000000"));
                mAll.setTextColor(Color.parseColor("#7a7a7a"));
                mTimeCx.setTextColor(Color.parseColor("#7a7a7a"));
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;

            case R.id.m_all:
                // Example: tapping m_all sets 1, paints mAll #000000 and the other two #7a7a7a,
                // then calls onFilterClick(1).
                filterPosition = 1;
                mTuijian.setTextColor(Color.parseColor("#7a7a7a"));
                mAll.setTextColor(Color.parseColor("#000000"));
                mTimeCx.setTextColor(Color.parseColor("#7a7a7a"));
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;

            case R.id.m_time_cx:
                filterPosition = 2;
                mTuijian.setTextColor(Color.parseColor("#7a7a7a"));
                mAll.setTextColor(Color.parseColor("#7a7a7a"));
                mTimeCx.setTextColor(Color.parseColor("#000000"));
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
        }
    }

    public interface OnFilterClickListener {
        void onFilterClick(int filterPosition);
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

}
