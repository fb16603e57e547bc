/*
 * Shows one column's paged list of events mixed with ads, loaded from the activity list endpoint
 * and filtered by a time value. onCreateView binds the views, reads the column from the "index"
 * argument, asks getDate for page 1 and then wires pull-to-refresh and load-more in refresh. Each
 * answer lands in update, which fills the shared textList, rebuilds the adapter through
 * getGoods_list on page 1 or only notifies it on later pages, and switches between the list and
 * the empty view. The time filter arrives through EventBus as a ClassEvenBean and takes effect on
 * the next request, not at once. A tap on a row opens either the event detail screen or a web page
 * for the ad.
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
import com.velrerio.gala.event.HuoDongDetailsActivity;
import com.velrerio.gala.event.bean.ClassEvenBean;
import com.velrerio.gala.event.bean.EventListBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.http.W_Url;
import com.velrerio.gala.my.activity.WenTiWebActivity;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.SmoothListView;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HuoDongfilyFragment extends BaseFragmentActivity {
    @InjectView(R.id.m_List)
    SmoothListView mList;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built by getGoods_list and null until the first successful answer; a page-1 answer replaces
     * it with a new adapter over the same textList.
     */
    private CommonAdapter<EventListBean.DataBean> mApdater1;
    private int mPage = 1;//页码 (this column's own; each new view starts again at 1)
    /**
     * Reused for every navigation: each click overwrites it with a fresh Intent before starting
     * the screen.
     */
    private Intent mIntent;
    @InjectView(R.id.m_empty)
    LinearLayout mEmpty;
    /**
     * The adapter holds this very list, so adding to it and calling notifyDataSetChanged is enough
     * to show a further page; page 1 clears it first.
     */
    private ArrayList<EventListBean.DataBean> textList = new ArrayList<>();
    private ArrayList<String> textList1 = new ArrayList<>();

    /**
     * Column key taken from the "index" argument and sent with every request; it is set in
     * onCreateView before the first getDate.
     */
    private String mFragmentIndex;
    /**
     * Static, so one value is shared by all instances; when it equals this instance's index,
     * onCreateView keeps the current time instead of resetting it.
     */
    public static String mRecuse = "";
    /**
     * Time filter sent with each request; onEventMainThread replaces it, and onCreateView puts the
     * default back when the index differs from mRecuse.
     */
    public String time = "全部";

    /**
     * True while the last page held at least two items; load-more asks for a further page only
     * while it is set.
     */
    private boolean isData = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The guard keeps a second onCreateView on an instance that is still registered from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(R.layout.fragment_huodongfily, container, false);
        ButterKnife.inject(this, view);
        // The fragment must be given an arguments Bundle holding "index"; without it this call or
        // the equals below throws.
        mFragmentIndex = getArguments().getString("index");
        if(!mFragmentIndex.equals(mRecuse)){
            time = "全部";
        }
        refreshLayout.setEnableNestedScroll(true);
        // The list's own refresh and load-more are turned off so that only the SmartRefreshLayout
        // reacts to pull gestures and drives paging.
        mList.setRefreshEnable(false);
        mList.setLoadMoreEnable(false);
        // Fields outlive the view, so without this a recreated view would resume from the last
        // page loaded.
        mPage = 1;
        getDate();
        refresh();
        return view;

    }

    /**
     * Delivered on the main thread; it only stores the new time and does not reload, so the list
     * changes on the next refresh or page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClassEvenBean myEvent) {
        time = myEvent.getTime();
    }

    public void getDate() {
        // The request is built here from the user id, token, mPage as text, the column index and
        // time, so callers must set mPage before calling.
        AsyHttpClicenUtils.getNewInstance(refreshLayout).asyHttpClicenUtils(getActivity(), EventListBean.class, refreshLayout, false, new IUpdateUI<EventListBean>() {
            @Override
            public void update(EventListBean beans, LoadingAndRetryManager loadingAndRetryManager) {
                // The view was destroyed before the answer came; its injected views are null.
                if (getView() == null) {
                    return;
                }
                // Any code other than "200" only shows the server message; the list and paging
                // state stay as they were.
                if (!beans.getCode().equals("200")) {
                    AhTost.toast(getActivity(), beans.getMsg());
                    return;
                }
                // Page 1 replaces the list and later pages append, so refresh and load-more share
                // this one path.
                if (mPage == 1) {
                    textList.clear();
                }
                List<EventListBean.DataBean> datas = beans.getData();
                textList.addAll(datas);
                // Fewer than two items ends paging: if page 3 returns one item, isData becomes
                // false and further load-more gestures only close the footer.
                if (datas.size() < 2) {
                    isData = false;
                } else {
                    isData = true;
                }
                // A new adapter on page 1 also sets the list height and item click listener again
                // in getGoods_list; later pages just redraw rows already bound to textList.
                if (mApdater1 == null || mPage == 1) {
                    getGoods_list();
                } else
                    mApdater1.notifyDataSetChanged();
                // The empty view shows when the combined list has no items, for example when a
                // refresh returns an empty page 1; showContent runs only when there is something
                // to show.
                if (textList == null || textList.size() == 0) {
                    mEmpty.setVisibility(View.VISIBLE);
                    mList.setVisibility(View.GONE);
                } else {
                    mEmpty.setVisibility(View.GONE);
                    mList.setVisibility(View.VISIBLE);
                    loadingAndRetryManager.showContent();
                }

            }

            // A failed request leaves the list, isData and mPage untouched.
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
            }
        }).post(W_Url.ACTIVITY_INDEX_LIST,
                W_RequestParams.eventlist(UserInfoUtils.getId(getActivity()), UserInfoUtils.getUserToken(getActivity()), mPage + "", mFragmentIndex, time), true, false);
    }

    /*
     *刷新及更多
     */
    private void refresh() {
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Pull-to-refresh starts over at page 1; the spinner closes after a fixed second
            // whatever the answer, because finishRefresh is not tied to getDate's reply.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                getDate();
                refreshlayout.finishRefresh(1000);
            }
        });
        // 加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // With no more data the page is not advanced and nothing is sent, but the footer is
            // still closed after one second.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (isData) {
                    mPage++;
                    getDate();
                }
                refreshlayout.finishLoadMore(1000);

            }
        });
    }

    /**
     * Builds an adapter over textList whose convert picks the event block or the ad block for each
     * row from is_type and then sets the signup badge for both kinds.
     */
    private void getGoods_list() {
        mApdater1 = new CommonAdapter<EventListBean.DataBean>(getActivity(), textList, R.layout.item_huodong_list) {
            @Override
            public void convert(ViewHolder helper, final EventListBean.DataBean item, int position) {
                // is_type 1 fills the event block with title, cover, start time plus weekday and
                // address; any other value fills the ad block.
                if (item.getIs_type() == 1) {
                    helper.setVisibility(R.id.go_zhuanti, View.VISIBLE);
                    helper.setVisibility(R.id.go_guanggao, View.GONE);
                    helper.setText(R.id.m_name, item.getActivity_title());
                    RequestOptions options = new RequestOptions().optionalCenterCrop().placeholder(R.mipmap.activity_liebiao).diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(getActivity())
                            .load(item.getActivity_cover())
                            .apply(options)
                            .into(((ImageView) helper.getView(R.id.video_obj)));
                    helper.setText(R.id.m_home_num, item.getActivity_start_time() + " " + item.getWeek());
                    helper.setText(R.id.m_home_location, "" + item.getActivity_address());
                } else {
                    helper.setVisibility(R.id.go_zhuanti, View.GONE);
                    helper.setVisibility(R.id.go_guanggao, View.VISIBLE);
                    helper.setText(R.id.m_title_ap, item.getAd_title());
                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.activity_liebiao).diskCacheStrategy(DiskCacheStrategy.ALL);
                    // The ad image is loaded with centerInside applied on top of the centerCrop
                    // options built just above.
                    Glide.with(getActivity())
                            .load(item.getAd_image())
                            .apply(options.centerInside())
                            .into(((ImageView) helper.getView(R.id.video_obj)));
                    // Only the ad image gets its own click handler, which opens the ad link in
                    // WenTiWebActivity just as a row click does.
                    helper.getView(R.id.video_obj).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mIntent = new Intent(getActivity(), WenTiWebActivity.class);
                            mIntent.putExtra("title", "广告详情");
                            mIntent.putExtra("url", item.getAd_link());
                            startActivity(mIntent);
                        }
                    });
                }
                // An is_pass of "1" gets the is_over background, any other value the baoming one.
                if (item.getIs_pass().equals("1")) {
                    helper.getView(R.id.m_baoming).setBackgroundResource(R.drawable.is_over);
                } else {
                    helper.getView(R.id.m_baoming).setBackgroundResource(R.drawable.baoming);
                }
            }
        };
        mList.setAdapter(mApdater1);
        // Runs only when a new adapter is built, so later pages that merely notify do not repeat
        // it.
        SetListHeight.setLvHeight(mList, mApdater1, 2);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of textList indexes, so the row at position 1 opens
                // textList index 0; event rows go to the detail screen and all others to the ad
                // page.
                if (textList.get(position - 1).getIs_type() == 1) {
                    mIntent = new Intent(getActivity(), HuoDongDetailsActivity.class);
                    // The id and is_pass are passed as strings under the keys "id" and "type".
                    mIntent.putExtra("id", "" + textList.get(position - 1).getId());
                    mIntent.putExtra("type", textList.get(position - 1).getIs_pass() + "");
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(getActivity(), WenTiWebActivity.class);
                    mIntent.putExtra("title", "广告详情");
                    mIntent.putExtra("url", textList.get(position - 1).getAd_link());
                    startActivity(mIntent);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register in onCreateView; after ButterKnife.reset the bound fields are null,
        // which is why update checks getView first.
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }

}
