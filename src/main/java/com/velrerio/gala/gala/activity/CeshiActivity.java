/*
 * Paged article list: each request fetches one page for the stored user id and token, and
 * SmartRefreshLayout's load-more gesture asks for the next page. A page-1 response empties
 * dataList, fills it and builds a new adapter; later pages append to dataList and notify the
 * existing adapter. isData decides whether a load-more gesture sends a request at all.
 */
package com.velrerio.gala.gala.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.velrerio.gala.R;
import com.velrerio.gala.home.bean.HomeListBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.imageload.ImageLoad;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.util.ArrayList;
import java.util.List;

//回归列表
@AhView(R.layout.activity_ceshi)
public class CeshiActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_live_list)
    ListView mLiveList;
    @InjectView(R.id.m_refresh)
    SmartRefreshLayout mRefresh;

    private CommonAdapter<HomeListBean.DataBean> mApdater1;//回归列表
    private ArrayList<String> textList = new ArrayList<>();
    private List<HomeListBean.DataBean> dataList = new ArrayList<>();
    /**
     * Page number sent with each request, starting at 1; only onLoadMore changes it, and only
     * upward.
     */
    private int mPage = 1;
    /**
     * Whether a further page is assumed; getDate sets it true only when a page returns exactly two
     * items.
     */
    private boolean isData=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load-more listener is attached before the first request goes out.
        refresh();
        getDate();
    }

    //回归
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mRefresh).asyHttpClicenUtils(this, HomeListBean.class, mRefresh, false, new IUpdateUI<HomeListBean>() {
            @Override
            public void update(HomeListBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                // A code other than "200" shows the message and returns before any clearing or
                // showing of content.
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(CeshiActivity.this, bean.getMsg());
                    return;
                }
                if (mPage == 1) {//刷新清空数据重新添加
                    dataList.clear();
                }
                List<HomeListBean.DataBean> data = bean.getData();//获取数据
                // An empty page adds nothing and leaves isData as it was. Example: page 1
                // returning 2 items sets isData true; page 2 returning 1 item sets it false, so
                // later gestures only end the animation.
                if (data.size() > 0) {
                    dataList.addAll(data);
                    isData=data.size()==2;
                    // Page 1 always goes to getGoods_list, which builds a new adapter over
                    // dataList even when one already exists.
                    if (mApdater1 != null && mPage!=1) {
                        mApdater1.notifyDataSetChanged();
                    } else {
                        getGoods_list();
                    }
                }
                // showContent is called only when the list holds items; otherwise
                // loadingAndRetryManager is not touched here.
                if (dataList != null && dataList.size() != 0) {
                    loadingAndRetryManager.showContent();//加载成功
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // A failed request shows the retry view; mPage has already been incremented by
                // onLoadMore and stays incremented.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.events.example/api/article/consult", W_RequestParams.indexlist(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), mPage + "", "-1"), true, false);
    }
    private void refresh() {
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (isData) {//判断有无更多数据
                    mPage++;
                    getDate();
                }
                // finishLoadMore(1000) is called on every gesture, whether or not a page was
                // requested.
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    private void getGoods_list() {
        // Each row shows the title, the thumbnail, nickname and create time joined by a middle
        // dot, and the collect and send counts.
        mApdater1 = new CommonAdapter<HomeListBean.DataBean>(this, dataList, R.layout.item_home_list) {
            @Override
            public void convert(ViewHolder viewHolder, HomeListBean.DataBean item, int position) {
                viewHolder.setText(R.id.m_title, item.getArticle_title());
                ImageLoad.loadImgDefault(CeshiActivity.this, viewHolder.getView(R.id.m_home_img), item.getArticle_thumb());
                viewHolder.setText(R.id.m_name, item.getNickname() + "·" + item.getCreate_time());
                viewHolder.setText(R.id.m_home_num, item.getSet_collect_num() + "");
                viewHolder.setText(R.id.m_home_share_num, item.getSet_send_num() + "");
                // An id of "-1" means not logged in, which always shows home_collect. Otherwise
                // is_collect "0" shows home_collect and any other value shows home_collect_select.
                if (UserInfoUtils.getId(CeshiActivity.this).equals("-1")) {//没登录
                    viewHolder.getView(R.id.m_home_like).setBackgroundResource(R.mipmap.home_collect);
                } else {
                    if (item.getIs_collect().equals("0")) {//未收藏
                        viewHolder.getView(R.id.m_home_like).setBackgroundResource(R.mipmap.home_collect);
                    } else {//收藏
                        viewHolder.getView(R.id.m_home_like).setBackgroundResource(R.mipmap.home_collect_select);
                    }

                }
            }
        };
        // This runs on every page-1 response: it sets the new adapter, then calls
        // SetListHeight.setLvHeight with 2 for the list.
        mLiveList.setAdapter(mApdater1);
        SetListHeight.setLvHeight(mLiveList, mApdater1, 2);
        mLiveList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
}
