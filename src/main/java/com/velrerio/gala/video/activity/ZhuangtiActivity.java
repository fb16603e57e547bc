/*
 * Shows a paged list of items fetched by POST, with pull-to-refresh, load-more, two sort tabs and
 * video players inside rows. initView wires the scroll listener and the refresh handlers and
 * starts the first load. getDate sends the current type and mPage and merges the reply into
 * travelingList, which the adapter displays. mPage, type and isData are shared between the tab
 * clicks, the refresh handlers and the response callback, and each tab change or refresh resets
 * mPage to 1 before calling getDate. Players in rows scrolled away are stopped, and playback is
 * released on pause.
 */
package com.velrerio.gala.video.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrerio.gala.R;
import com.velrerio.gala.gala.utils.DensityUtil;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.video.adapter.ZhuantiAdapter;
import com.velrerio.gala.video.bean.VideoZhuantiBean;
import com.velrerio.gala.view.SmoothListView;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@AhView(value = R.layout.activity_zhuangti)
public class ZhuangtiActivity extends BaseActivity {
    @InjectView(R.id.m_list)
    SmoothListView mList;
    @InjectView(R.id.m_tuijian)
    TextView mTuijian;
    @InjectView(R.id.m_time_cx)
    TextView mTimeCx;
    @InjectView(R.id.m_cg)
    LinearLayout mCg;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ZhuantiAdapter videoAdapter;
    /**
     * Accumulates the rows of every loaded page. The adapter is built on this same list, so the
     * list is cleared on page 1 and appended to afterwards rather than replaced.
     */
    private List<VideoZhuantiBean.DataBean> travelingList = new ArrayList<>();
    private int bannerViewTopMargin;
    /**
     * filterViewPosition is the list position of the row used to decide stickiness, and
     * filterViewTopMargin is that row's top in dip.
     */
    private int filterViewPosition = 2, filterViewTopMargin;
    private View itemHeaderFilterView;
    private boolean isScrollIdle = true;
    private boolean isStickyTop = false;
    private boolean isSmooth = false;
    /**
     * Height in dip; 55 is subtracted from it and the result is compared against the tracked row's
     * top in onScroll.
     */
    private int titleViewHeight = 65;
    IjkVideoView ijkVideoView;
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.m_share)
    ImageView mShare;
    @InjectView(R.id.m_top)
    LinearLayout mTop;
    private Intent mIntent;
    /**
     * One-based page number sent with each request. Load-more raises it and sendFail lowers it
     * again.
     */
    private int mPage=1;
    /**
     * Becomes false once a page returns fewer than two rows, which stops load-more from requesting
     * further pages.
     */
    private boolean isData = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTintResource(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the content is laid out under a transparent status bar, and
            // the translucent flag is cleared so the color set here takes effect.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On Marshmallow and later, this call replaces the flags set above rather than
                // adding to them, and asks for dark status-bar icons.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        // Sets a non-public DecorView field by reflection so its semi-transparent status bar color
        // becomes transparent. Where the field does not exist, the exception is only printed and
        // startup continues.
        try {
            View decorView = getWindow().getDecorView();
            Field field = decorView.getClass().getDeclaredField("mSemiTransparentStatusBarColor");
            field.setAccessible(true);
            field.setInt(decorView, Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    /**
     * Sort mode sent with each request: 1 after the m_tuijian tab is clicked, 2 after m_time_cx.
     */
    private int type = 1;

    private void initView() {
        mShare.setVisibility(View.GONE);
        getDate();
        refreshLayout.setEnableNestedScroll(true);
        // Only registers the pull handlers. Paging is driven by SmartRefreshLayout, while the
        // list's own refresh and load-more are turned off below.
        refresh();
        mList.setRefreshEnable(false);
        mList.setLoadMoreEnable(false);
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean scrollFlag = false;// 标记是否滑动
            private int lastVisibleItem, lastFirstVisibleItem;//标记上次滑动位置
            private View lastView, firstView;//最后和第一个view

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 开始滚动
                        scrollFlag = true;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 停止滚动
                        scrollFlag = false;
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 开始滚动
                        scrollFlag = true;
                        break;
                }
                // onScroll reads isScrollIdle to decide whether to skip the sticky-row update.
                isScrollIdle = scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The row that left the screen has its player stopped, but only during a drag or
                // fling. Example: the last call had first=3 with 4 visible (last=6); now first=4,
                // so the row that was first is stopped. Scrolling back so the last visible
                // position drops below 6 stops the previous last row instead.
                if (scrollFlag) {//有滑动
                    if (lastFirstVisibleItem < firstVisibleItem) {//上一条
                        gcView(firstView);
                    } else if (lastVisibleItem > firstVisibleItem + visibleItemCount - 1) {//下一条
                        gcView(lastView);
                    }
                    // The visible range and the edge rows are recorded here for comparison on the
                    // next call.
                    lastFirstVisibleItem = firstVisibleItem;
                    lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                    firstView = view.getChildAt(0);
                    lastView = view.getChildAt(visibleItemCount - 1);
                }
                // The sticky computation runs unless the list is idle and bannerViewTopMargin is
                // negative.
                if (isScrollIdle && bannerViewTopMargin < 0) {
                } else {
                    if (itemHeaderFilterView == null) {
                        // Captured once. With firstVisibleItem 0 and filterViewPosition 2, this is
                        // the third child. A negative or out-of-range index gives null, and the
                        // lookup is retried on later calls.
                        itemHeaderFilterView = mList.getChildAt(filterViewPosition - firstVisibleItem);
                    }
                    if (itemHeaderFilterView != null) {
                        // The top is converted from pixels to dip so it can be compared with
                        // titleViewHeight.
                        filterViewTopMargin = DensityUtil.px2dip(ZhuangtiActivity.this, itemHeaderFilterView.getTop());
                    }

                    //如果悬停---间隙
                    if (filterViewTopMargin > titleViewHeight - 55 && firstVisibleItem <= filterViewPosition) {
                        isStickyTop = false;
                    } else {
                        isStickyTop = true;
                    }
                    if (isSmooth && isStickyTop) {
                        isSmooth = false;
                    }
                }

            }

            /**
             * 回收
             * @param view 回收的view
             */
            private void gcView(View view) {
                if (view != null) {
                    // Stores the found player in the activity field. A row without
                    // R.id.video_player yields null and is skipped, and a player in full screen
                    // keeps playing.
                    ijkVideoView = view.findViewById(R.id.video_player);
                    if (ijkVideoView != null && !ijkVideoView.isFullScreen()) {
                        ijkVideoView.stopPlayback();
                    }
                }
            }
        });

    }

    /**
     * 获取页面数据
     */
    private void getDate() {
        // Sends a POST with the user id, token, type and mPage as strings. The reply is parsed
        // into VideoZhuantiBean and passed to update or sendFail, together with the loading
        // manager tied to refreshLayout.
        AsyHttpClicenUtils.getNewInstance(refreshLayout).asyHttpClicenUtils(this, VideoZhuantiBean.class, refreshLayout, false, new IUpdateUI<VideoZhuantiBean>() {
            @Override
            public void update(VideoZhuantiBean videoZhuantiBean, LoadingAndRetryManager loadingAndRetryManager) {
                // The code is compared as a string. Any other value shows the server message as a
                // toast and leaves the list unchanged.
                if (videoZhuantiBean.getCode().equals("200")) {
                    if (mPage == 1) {
                        travelingList.clear();
                    }
                    List<VideoZhuantiBean.DataBean> data = videoZhuantiBean.getData();
                    travelingList.addAll(data);
                    // For example, a page with one row sets isData false, and a page with two or
                    // more rows sets it true again.
                    if (data.size() < 2)
                        isData = false;
                    else
                        isData = true;
                    // Page 1 builds a new adapter and sets it on the list, so a tab switch or
                    // refresh starts from the top. Later pages only notify the existing adapter of
                    // the rows appended above.
                    if (videoAdapter != null && mPage != 1) {
                        videoAdapter.notifyDataSetChanged();
                    } else {
                        videoAdapter = new ZhuantiAdapter(travelingList, ZhuangtiActivity.this);
                        mList.setAdapter(videoAdapter);
                    }
                    // Reattached after every response. A click opens VideoDetailsActivity with the
                    // row's id passed as a string extra named cid.
                    videoAdapter.setOnItemClickListener(new ZhuantiAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int id) {
                            Intent intent = new Intent(ZhuangtiActivity.this, VideoDetailsActivity.class);
                            intent.putExtra("cid", id + "");
                            startActivity(intent);
                        }
                    });
                    // With no rows, the loading manager is left as it is and showContent is not
                    // called.
                    if (travelingList == null || travelingList.size() == 0) {
                        return;
                    }
                    loadingAndRetryManager.showContent();
                } else {
                    AhTost.toast(ZhuangtiActivity.this, videoZhuantiBean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // A failed load-more asks for the same page again next time.
                if (mPage > 1) {
                    mPage--;
                }
            }
        }).post("https://api.videoapp.example/api/video/big_details", W_RequestParams.videozhuanti(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), type + "", mPage + ""), true, false);
    }

    /**
     * 刷新
     */
    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1. The refresh indicator closes after a fixed
                // 1000 ms delay instead of waiting for the reply.
                mPage = 1;
                getDate();
                refreshLayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When isData is false, the page is neither advanced nor requested, but the
                // load-more indicator is still closed.
                if (isData) {
                    mPage++;
                    getDate();
                }
                refreshLayout.finishLoadMore(1000);
            }
        });
    }


    @OnClick({R.id.m_tuijian, R.id.m_time_cx, R.id.m_return, R.id.m_share})
    public void onClick(View view) {
        // Only the four ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.m_tuijian:
                type = 1;
                mTuijian.setTextColor(0xff2b9fff);
                mTimeCx.setTextColor(0xff7a7a7a);
                // Changing tab resets to page 1, so the new sort replaces the list instead of
                // appending to it. The selected tab is colored blue and the other grey.
                mPage = 1;
                getDate();
                break;
            case R.id.m_time_cx:
                type = 2;
                mTuijian.setTextColor(0xff7a7a7a);
                mTimeCx.setTextColor(0xff2b9fff);
                mPage = 1;
                getDate();
                break;
            case R.id.m_return:
                finish();
                break;
            case R.id.m_share:
                // The share button is hidden in initView, and a click here only shows a toast.
                toast("分享");
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the player held by the shared VideoViewManager, so video stops when the
        // activity leaves the foreground.
        VideoViewManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // The manager gets the back press first, and the activity handles it only when the manager
        // returns false.
        if (!VideoViewManager.instance().onBackPressed()) {
            super.onBackPressed();
        }
    }

}
