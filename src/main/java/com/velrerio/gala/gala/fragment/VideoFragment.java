package com.velrerio.gala.gala.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrerio.gala.R;
import com.velrerio.gala.event.bean.ActivityRenZhengBean;
import com.velrerio.gala.gala.utils.DensityUtil;
import com.velrerio.gala.gala.utils.SeamlessController;
import com.velrerio.gala.home.adapter.VideoViewAdapter;
import com.velrerio.gala.home.avtivity.MySearchActivity;
import com.velrerio.gala.home.avtivity.VideoTougaoActivity;
import com.velrerio.gala.home.bean.WeiduBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.login.activity.LoginActivity;
import com.velrerio.gala.my.activity.MyMessageActivity;
import com.velrerio.gala.my.activity.MyRenZhengActivity;
import com.velrerio.gala.my.activity.OtherLoginBingPhoneActivity;
import com.velrerio.gala.utils.SeamlessPlayHelper;
import com.velrerio.gala.video.activity.VideoDetailsActivity;
import com.velrerio.gala.video.bean.VideoJieTanBean;
import com.velrerio.gala.view.SmoothListView;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.VideoHeadTitleView;
import com.velrerio.gala.view.VideoHeardView;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragmentActivity {
    @InjectView(R.id.m_message)
    ImageView mMessage;
    @InjectView(R.id.m_search_text)
    TextView mSearchText;
    @InjectView(R.id.m_go_search)
    LinearLayout mGoSearch;
    @InjectView(R.id.m_publish)
    ImageView mPublish;
    @InjectView(R.id.m_home_title)
    LinearLayout mHomeTitle;
    @InjectView(R.id.m_list)
    SmoothListView mList;
    @InjectView(R.id.m_tuijian)
    TextView mTuijian;
    @InjectView(R.id.m_all)
    TextView mAll;
    @InjectView(R.id.m_time_cx)
    TextView mTimeCx;
    @InjectView(R.id.m_cg)
    LinearLayout mCg;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.m_mag)
    LinearLayout mMag;
    private IjkVideoView mIjkVideoView;
    private int mScreenHeight;
    private SeamlessController mSeamlessController;
    private boolean mSkipToDetail;
    private List<VideoJieTanBean.DataBean.NoZhuantiBean> travelingList = new ArrayList<>();
    private VideoViewAdapter videoAdapter;
    private VideoJieTanBean.DataBean operationList;
    private Intent mIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    private void initView() {
        mIjkVideoView = SeamlessPlayHelper.getInstance().getIjkVideoView();
        getDate();
        refreshLayout.setEnableNestedScroll(true);
        refresh();

//       设置下拉刷新是否可用
        mList.setRefreshEnable(false);
//        设置加载更多是否可用
        mList.setLoadMoreEnable(false);
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            private boolean scrollFlag = false;// 标记是否滑动
            private int lastVisibleItem;
            private int lastFirstVisibleItem;
            private View firstView;
            private View lastView;

            //            ListView滑动停止的监听
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    // 滚动停止
                    case SCROLL_STATE_IDLE:
                        scrollFlag = false;
                        break;
                    // 开始滚动
                    case SCROLL_STATE_TOUCH_SCROLL:
                        scrollFlag = true;
                        break;
                    // 持续滚动
                    case SCROLL_STATE_FLING:
                        scrollFlag = true;
                        break;

                }
                isScrollIdle = (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollFlag) {
                    // 停止滑出屏幕的视频
                    if (lastFirstVisibleItem < firstVisibleItem) {
                        gcView(firstView);
                    } else if (lastVisibleItem > firstVisibleItem + visibleItemCount - 1) {
                        gcView(lastView);
                    }
                    lastFirstVisibleItem = firstVisibleItem;
                    lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
                    firstView = view.getChildAt(0);
                    lastView = view.getChildAt(visibleItemCount - 1);
                }

                if (isScrollIdle) {
                    if (bannerViewTopMargin < 0 ) {
                        return;
                    }
                }
                //顶部菜单置顶而未吸住
                if (itemHeaderFilterView == null) {
                    itemHeaderFilterView = mList.getChildAt(filterViewPosition - firstVisibleItem);
                }
                if(itemHeaderFilterView != null) {
                    filterViewTopMargin = DensityUtil.px2dip(getActivity(),itemHeaderFilterView.getTop());
                }
                if (filterViewTopMargin > (titleViewHeight-55) && firstVisibleItem <= filterViewPosition) {
                    isStickyTop = false;
                    mCg.setVisibility(View.GONE);
                } else {
                    isStickyTop = true;
                    mCg.setVisibility(View.VISIBLE);
                }
                //顶部菜单置顶而未吸住平滑切换
                if (isSmooth && isStickyTop) {
                    isSmooth = false;
                }
            }

            // 停止非全屏的视频播放
            private void gcView(View view) {
                if (view != null) {
                    IjkVideoView videoView = view.findViewById(R.id.video_player);
                    if (videoView != null && !videoView.isFullScreen()) {
                        videoView.stopPlayback();
                    }
                }
            }
        });
    }

    private void isWeidu() {
        AsyHttpClicenUtils.getNewInstance(refreshLayout).asyHttpClicenUtils(getActivity(), WeiduBean.class, refreshLayout, false,
                new IUpdateUI<WeiduBean>() {
                    @Override
                    public void update(WeiduBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (bean.getCode().equals("200")) {
                            if(bean.getData().equals("0")){
                                mMessage.setImageResource(R.mipmap.home_message);
                            }else{
                                mMessage.setImageResource(R.mipmap.message_red);
                            }
                        } else {
                            AhTost.toast(getActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                }).post("https://api.video-app.example/api/message/checkHavaNoRead", W_RequestParams.index(UserInfoUtils.getId(getActivity()),UserInfoUtils.getUserToken(getActivity())), false, false);
    }

    private void isRenzheng() {
        AsyHttpClicenUtils.getNewInstance(mMag).asyHttpClicenUtils(getActivity(), ActivityRenZhengBean.class, mMag, false,
                new IUpdateUI<ActivityRenZhengBean>() {
                    @Override
                    public void update(ActivityRenZhengBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (bean.getCode().equals("200")) {
                            UserInfoUtils.setIsRenzheng(getActivity(),bean.getData().getIs_renzheng()+"");
                            Log.e("123","AA"+ UserInfoUtils.getId(getActivity()));
                            if(bean.getData().getIs_type() == 0){
                                new DialogUtils(getActivity(), "绑定手机", "你还未绑定手机，请先绑定", "", "取消", "去绑定") {
                                    @Override
                                    public void doClickLeft() {


                                    }

                                    @Override
                                    public void doClickRight() {
                                        mIntent = new Intent(getActivity(), OtherLoginBingPhoneActivity.class);
                                        mIntent.putExtra("type","2");
                                        startActivity(mIntent);
                                    }
                                };
                            }
                        } else {
                            AhTost.toast(getActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                }).post("https://api.video-app.example/api/activity/enter", W_RequestParams.index(UserInfoUtils.getId(getActivity()),UserInfoUtils.getUserToken(getActivity())), false, false);

    }

    private View itemHeaderFilterView;
    private int filterViewTopMargin;

    private int filterViewPosition = 2;
    private boolean isScrollIdle = true;
    private boolean isStickyTop = false;
    private boolean isSmooth = false;
    private int filterPosition = -1;
    private int titleViewHeight = 65;
    private int mPage = 1;
    private boolean isData = true;
    private int type = 1;

    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(refreshLayout).asyHttpClicenUtils(getActivity(), VideoJieTanBean.class, refreshLayout, false,
                new IUpdateUI<VideoJieTanBean>() {
                    @Override
                    public void update(VideoJieTanBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (bean.getCode().equals("200")) {
                            if (mPage == 1) {
                                travelingList.clear();
                                operationList = new VideoJieTanBean.DataBean();
                            }
                            List<VideoJieTanBean.DataBean.NoZhuantiBean> list = bean.getData().getNo_zhuanti();
                            travelingList.addAll(list);
                            operationList = bean.getData();
                            if (zhuantiView == null) {//如果不存在则创建
                                zhuantiView = new VideoHeardView(getActivity());
                                zhuantiView.fillView(operationList,  mList);
                            }
                            if (titleHeadView == null) {//如果不存在则创建
                                titleHeadView = new VideoHeadTitleView(getActivity());
                                titleHeadView.fillView("",  mList);
                            }
                            //设置置顶标题目对应的listview位置
                            filterViewPosition = mList.getHeaderViewsCount()-1;
                            titleHeadView.setOnFilterClickListener(new VideoHeadTitleView.OnFilterClickListener() {
                                @Override
                                public void onFilterClick(int position) {
                                    if(position == 0){
                                        mPage = 1;
                                        type = 1;
                                        getDate();
                                    }else if(position == 1){
                                        mPage = 1;
                                        type = 2;
                                        getDate();
                                    }else if(position == 2){
                                        mPage = 1;
                                        type = 3;
                                        getDate();
                                    }
                                }
                            });
                            isData =list.size()>=2;
                            if (videoAdapter == null || mPage == 1) {
                                videoAdapter = new VideoViewAdapter(travelingList,getActivity());
                                mList.setAdapter(videoAdapter);
                            } else {
                                videoAdapter.notifyDataSetChanged();
                            }

                            videoAdapter.setOnItemClickListener(new VideoViewAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent(getActivity(),VideoDetailsActivity.class);
                                    intent.putExtra("cid",position+"");
                                    startActivity(intent);
                                }
                            });

                            if (travelingList != null && travelingList.size() != 0) {
                                loadingAndRetryManager.showContent();
                            }

                        } else {
                            AhTost.toast(getActivity(), bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                }).post("https://api.video-app.example/api/video/index", W_RequestParams.videoindex(UserInfoUtils.getId(getActivity()), UserInfoUtils.getUserToken(getActivity()),type,mPage+""), true, false);
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                getDate();
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if(isData) {
                    mPage++;
                    getDate();
                }
                refreshlayout.finishLoadMore(1000);
            }
        });

    }

    private VideoHeardView zhuantiView;
    private VideoHeadTitleView titleHeadView;
    private int bannerViewTopMargin;

    private int mCurrentPlayPosition = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String message) {
        if (message.equals("video")) {
            isWeidu();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }

    @OnClick({R.id.m_message, R.id.m_publish, R.id.m_go_search,R.id.m_tuijian,R.id.m_all,R.id.m_time_cx})
    public void onClick(View view) {
        switch (view.getId()) {
            //发布
            case R.id.m_publish:
                if(UserInfoUtils.getId(getActivity()).equals("-1")){
                    new DialogUtils(getActivity(), "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickLeft() {

                        }

                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(getActivity(), LoginActivity.class);
                            mIntent.putExtra("type","2");
                            startActivity(mIntent);
                        }
                    };
                }else{
                    if(UserInfoUtils.getIsRenzheng(getActivity()).equals("1")){
                        mIntent = new Intent(getActivity(), VideoTougaoActivity.class);
                        getActivity().startActivity(mIntent);
                    }else{
                        new DialogUtils(getActivity(), "实名认证", "你还未实名认证，请先实名认证", "", "取消", "去认证") {
                            @Override
                            public void doClickLeft() {


                            }

                            @Override
                            public void doClickRight() {
                                mIntent = new Intent(getActivity(), MyRenZhengActivity.class);
                                startActivity(mIntent);
                            }
                        };
                    }
                }

                break;
            case R.id.m_go_search:
                mIntent = new Intent(getActivity(), MySearchActivity.class);
                mIntent.putExtra("type","2");
                getActivity().startActivity(mIntent);


                break;
            case R.id.m_message:
                mIntent = new Intent(getActivity(), MyMessageActivity.class);
                getActivity().startActivity(mIntent);

                break;
            case R.id.m_all:
                mTuijian.setTextColor(0xff7a7a7a);
                mAll.setTextColor(0xff000000);
                mTimeCx.setTextColor(0xff7a7a7a);
                type = 2;
                mPage = 1;
                getDate();
                break;
            case R.id.m_time_cx:
                mTuijian.setTextColor(0xff7a7a7a);
                mAll.setTextColor(0xff7a7a7a);
                mTimeCx.setTextColor(0xff000000);
                type = 3;
                mPage = 1;
                getDate();
                break;
            case R.id.m_tuijian:
                mTuijian.setTextColor(0xff000000);
                mAll.setTextColor(0xff7a7a7a);
                mTimeCx.setTextColor(0xff7a7a7a);
                type = 1;
                mPage = 1;
                getDate();
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoViewManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
