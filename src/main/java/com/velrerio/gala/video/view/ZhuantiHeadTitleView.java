/*
 * Adds a filter header row to a ListView and reports which of two filter tabs the user picked.
 * fillView in the base class calls getView, which inflates the layout, binds fields and click
 * handlers through ButterKnife, then attaches the row as a list header. onClick recolors both tabs
 * and passes 1 or 2 to the listener given to setOnFilterClickListener.
 */
package com.velrerio.gala.video.view;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.view.AbsHeaderView;

public class ZhuantiHeadTitleView extends AbsHeaderView<String> {

    @InjectView(R.id.m_tuijian)
    TextView mTuijian;
    @InjectView(R.id.m_time_cx)
    TextView mTimeCx;
    @InjectView(R.id.m_cg)
    LinearLayout mCg;
    /**
     * 0 until the first tab click, then 1 after a click on the first tab or 2 after a click on the
     * second.
     */
    private int filterPosition = 0;

    public ZhuantiHeadTitleView(Activity context) {
        super(context);
    }

    @Override
    protected void getView(String entity, ListView listView) {
        View v = mInflate.inflate(R.layout.zhuanti_head_two, listView, false);
        // Binding has to happen before any click, because onClick reads the bound TextViews.
        ButterKnife.inject(this, v);
        listView.addHeaderView(v);
    }

    @OnClick({R.id.m_tuijian, R.id.m_time_cx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tuijian:
                filterPosition = 1;
                // The tapped tab takes 0xff2b9fff and the other takes 0xff7a7a7a, so only one tab
                // shows the first color at a time.
                mTuijian.setTextColor(0xff2b9fff);
                mTimeCx.setTextColor(0xff7a7a7a);
                // A listener is optional; without one, a click only changes the colors and
                // filterPosition.
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.m_time_cx:
                filterPosition = 2;
                mTuijian.setTextColor(0xff7a7a7a);
                mTimeCx.setTextColor(0xff2b9fff);
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
        }
    }

    public interface OnFilterClickListener {
        void onFilterClick(int filterPosition);
    }

    private OnFilterClickListener onFilterClickListener;

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }
}
