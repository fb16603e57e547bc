/*
 * Shows one column of articles as a paged, pull-to-refresh list. onCreate reads the column index,
 * and onCreateView binds the views, adds the banner and newest-article headers for column -1,
 * requests page 1 and installs the refresh and load-more listeners. Each request posts the user
 * id, token, page and column index. The callback replaces or appends to dataList, rebuilds or
 * refreshes the adapter, and switches between the empty view and the refresh layout. mPage and
 * isData are shared between the listeners and the callback, so mPage must be set before getDate
 * runs, and item clicks map list positions back onto dataList to open MyWebActivity.
 */
package com.velrerio.gala.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrerio.gala.R;
import com.velrerio.gala.home.avtivity.MyWebActivity;
import com.velrerio.gala.home.bean.HomeBean;
import com.velrerio.gala.home.bean.HomeListBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.HomeHeardView;
import com.velrerio.gala.view.HomeNewView;
import com.velrerio.gala.view.SmoothListView;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.util.ArrayList;
import java.util.List;

public class ClassfilyFragment extends BaseFragmentActivity {

    /**
     * This column's page counter; each new view starts again at 1. A value of 1 makes the next
     * response replace the list instead of appending to it.
     */
    private int mPage = 1;
    public static int mRecuse = 1;


    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.m_list)
    SmoothListView mList;
    @InjectView(R.id.m_empty)
    LinearLayout mEmpty;


    /**
     * Backs the adapter directly. It is cleared and refilled in place rather than replaced, so the
     * adapter always sees the same list object.
     */
    private List<HomeListBean.DataBean> dataList = new ArrayList<>();
    private CommonAdapter<HomeListBean.DataBean> mApdater1;

    private Intent mIntent;
    private HomeHeardView zhuantiView;
    private HomeNewView newtiView;

    /**
     * Static lists shared by every instance. Only column -1 reads them, once per view in
     * onCreateView, so later changes are not shown until the view is recreated.
     */
    public static List<HomeBean.DataBean.BannerBean> bannerList = new ArrayList<>();
    public static List<HomeBean.DataBean.XinArticleBean> newArticleList = new ArrayList<>();


    /**
     * True while the last response held at least 4 articles. Load-more only advances mPage and
     * requests again while it stays true.
     */
    private boolean isData = true;


    /**
     * Sent as the column parameter of each request. The value -1 also adds the two header views,
     * shifts click positions and drives the auto-scrolling text.
     */
    private int mFragmentIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 when the "index" key is absent, so a missing argument loads
        // column 0.
        mFragmentIndex = arguments.getInt("index");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classfily, container, false);
        ButterKnife.inject(this, view);
        //第一条数据
        if (mFragmentIndex == -1) {
            zhuantiView = new HomeHeardView(getActivity());
            zhuantiView.fillView(bannerList, mList);
            //第二条数据
            newtiView = new HomeNewView(getActivity());
            newtiView.fillView(newArticleList, mList);
        }
        // Turns off the list's own pull gestures so that only the SmartRefreshLayout handles
        // refresh and load-more.
        mList.setRefreshEnable(false);
        mList.setLoadMoreEnable(false);

        // The fragment object can outlive its view, so the page is reset to make the first
        // response of a new view replace old rows.
        mPage = 1;
        getDate();
        refresh();
        return view;
    }

    public void getDate() {
        AsyHttpClicenUtils.getNewInstance(refreshLayout).asyHttpClicenUtils(getActivity(), HomeListBean.class,
                refreshLayout, false, new IUpdateUI<HomeListBean>() {
                    @Override
                    public void update(HomeListBean mData, LoadingAndRetryManager mLoadingAndRetryManager) {
                        // The view was destroyed before the answer came; its injected views are null.
                        if (getView() == null) {
                            return;
                        }
                        if (!mData.getCode().equals("200")) {
                            AhTost.toast(getActivity(), mData.getMsg());
                            return;
                        }
                        // For example, page 1 drops the old rows, while page 2 adds its rows after
                        // those already shown.
                        if (mPage == 1) {
                            dataList.clear();
                        }
                        List<HomeListBean.DataBean> data = mData.getData();
                        dataList.addAll(data);
                        // For example, a page of 3 articles sets isData to false, and the next
                        // load-more gesture only closes the footer.
                        isData = data.size() >= 4;
                        // A fresh adapter is built on the first response or on page 1, which also
                        // reapplies the list height and click listener. Later pages only notify
                        // the existing adapter.
                        if (mApdater1 == null || mPage == 1) {
                            getGoods_list();
                        } else {
                            mApdater1.notifyDataSetChanged();
                        }
                        // Shows mEmpty instead of the list when the rows are empty after this
                        // response, for example when page 1 returns no articles.
                        if (dataList == null || dataList.size() == 0) {
                            mEmpty.setVisibility(View.VISIBLE);
                            refreshLayout.setVisibility(View.GONE);
                        } else {
                            mEmpty.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.VISIBLE);
                            mLoadingAndRetryManager.showContent();

                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager mLoadingAndRetryManager) {

                        mLoadingAndRetryManager.showRetry();


                    }
                }).post("https://api.app-backend.example/api/article/consult", W_RequestParams.indexlist(UserInfoUtils.getId(getActivity()),
                UserInfoUtils.getUserToken(getActivity()), mPage + "", mFragmentIndex + ""), true, false);


    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Returning to page 1 makes the callback clear dataList and rebuild the adapter.
                mPage = 1;
                getDate();
                // Closes the header after a fixed 1000 ms, whether or not the response has arrived
                // by then.
                refreshlayout.finishRefresh(1000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // mPage is incremented before getDate, because the request reads mPage when it
                // builds its parameters.
                if (isData) {
                    mPage++;
                    getDate();
                }
                refreshlayout.finishLoadMore(1000);

            }
        });

    }


    /**
     * Builds a new adapter over the shared dataList, attaches it and installs the click listener.
     * It runs again on every page-1 response.
     */
    private void getGoods_list() {
        mApdater1 = new CommonAdapter<HomeListBean.DataBean>(getActivity(), dataList,
                R.layout.item_home_list) {
            @Override
            public void convert(ViewHolder helper, HomeListBean.DataBean item, int position) {
                helper.setText(R.id.m_title, item.getArticle_title());
                RequestOptions options = new RequestOptions()
                        .optionalCenterCrop()
                        .placeholder(R.mipmap.zixun_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity())
                        .load(item.getArticle_thumb())
                        .apply(options)
                        .into((ImageView) helper.getView(R.id.m_home_img));

                // Names longer than 8 characters are cut. For example, "abcdefghij" is shown as
                // "abcdefgh...·" followed by the creation time.
                if (item.getNickname().length() > 8) {
                    helper.setText(R.id.m_name, item.getNickname().substring(0, 8) + "..." + "·" + item.getCreate_time());

                } else {
                    helper.setText(R.id.m_name, item.getNickname() + "·" + item.getCreate_time());
                }
            }
        };
        mList.setAdapter(mApdater1);
        SetListHeight.setLvHeight(mList, mApdater1, 2);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // In the -1 column, position 2 is a row above the articles and opens nothing.
                if (mFragmentIndex == -1 && position == 2) {
                    return;
                }
                // In column -1 the first article sits at list position 3, so position 3 maps to
                // dataList index 0.
                if (mFragmentIndex == -1) {
                    mIntent = new Intent(getActivity(), MyWebActivity.class);
                    mIntent.putExtra("id", dataList.get(position - 3).getId() + "");
                    mIntent.putExtra("img", dataList.get(position - 3).getArticle_thumb() + "");
                    mIntent.putExtra("title", dataList.get(position - 3).getArticle_title() + "");
                    startActivity(mIntent);
                } else {

                    mIntent = new Intent(getActivity(), MyWebActivity.class);
                    // Other columns have one row before the articles, so position 1 maps to
                    // dataList index 0.
                    mIntent.putExtra("id", dataList.get(position - 1).getId() + "");
                    mIntent.putExtra("img", dataList.get(position - 1).getArticle_thumb() + "");
                    mIntent.putExtra("title", dataList.get(position - 1).getArticle_title() + "");
                    startActivity(mIntent);
                }

            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();

        if (mFragmentIndex == -1) {
            // HomeNewView.text is a static view. Its scrolling runs only while column -1 is
            // resumed, and onPause stops it again.
            HomeNewView.text.startAutoScroll();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        if (mFragmentIndex == -1) {
            HomeNewView.text.stopAutoScroll();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views. Late responses then see getView() return null in update and
        // return before touching them.
        ButterKnife.reset(this);
    }
}
