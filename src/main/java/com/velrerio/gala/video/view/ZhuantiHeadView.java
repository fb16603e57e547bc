/*
 * Adds the top header row of the topic screen to a ListView, with a back button that finishes the
 * hosting Activity and a share button that shows a toast. getView is reached through the base
 * class fillView, so the row is added only for a non-null entity; the entity string itself is not
 * read here.
 */
package com.velrerio.gala.video.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.view.AbsHeaderView;
import com.velrerio.gala.view.VideoHeadTitleView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

public class ZhuantiHeadView extends AbsHeaderView<String> {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.m_share)
    ImageView mShare;
    @InjectView(R.id.m_top)
    LinearLayout mTop;
    private int filterPosition = 0;

    public ZhuantiHeadView(Activity context) {
        super(context);
    }

    @Override
    protected void getView(String entity, ListView listView) {
        View v = mInflate.inflate(R.layout.zhuanti_head_one, listView, false);
        ButterKnife.inject(this, v);
        listView.addHeaderView(v);
    }

    public interface OnFilterClickListener {
        void onFilterClick(int filterPosition);
    }

    /**
     * Typed to VideoHeadTitleView's listener interface rather than the interface declared above,
     * so callers must pass that type.
     */
    private VideoHeadTitleView.OnFilterClickListener onFilterClickListener;

    public void setOnFilterClickListener(VideoHeadTitleView.OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    @OnClick({R.id.m_return, R.id.m_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                // mActivity is the Activity given to the constructor, so back closes the screen
                // that holds the list.
                mActivity.finish();
                break;
            case R.id.m_share:
                BaseActivity.toast("分享");
                break;
        }
    }

}
