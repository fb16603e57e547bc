/*
 * Shows the user's coin balance and avatar above a paged two-column grid of goods, with
 * pull-to-refresh and pull-up loading. setDate posts the current mPage with the user id and token.
 * Its callback updates the header, merges the goods into zixunList, and then either rebuilds the
 * adapter or notifies it. The refresh listeners only change mPage and call setDate, and isData,
 * set from the size of the last page, decides whether pull-up may ask for the next page. Tapping a
 * good compares its price with the balance kept in num and opens ShopDetailsActivity with the
 * result.
 */
package com.velrerio.gala.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.helper.GridItemDecoration;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.ShopBean;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;
import com.zhy.toolsutils.view.recycleview.adapter.RecycleHolder;
import com.zhy.toolsutils.view.recycleview.adapter.RecyclerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_shop)
public class ShopActivity extends MySwipeBackActivity {


    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_icon)
    ImageView mIcon;
    @InjectView(R.id.m_jin_num)
    TextView mJinNum;
    @InjectView(R.id.m_jilu)
    LinearLayout mJilu;
    @InjectView(R.id.m_recyview)
    ZhyRecycleView mRecyview;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private Intent mIntent;
    /**
     * Backing list shared with the adapter. It is cleared only when page 1 arrives, so later pages
     * append to it.
     */
    private ArrayList<ShopBean.DataBean.GoodsBean> zixunList = new ArrayList<>();
    private RecyclerBaseAdapter<ShopBean.DataBean.GoodsBean> mApdater1;
    /**
     * 1-based page number sent to the server. Refresh resets it to 1, and load-more raises it by
     * one.
     */
    private int mPage=1;
    /**
     * True when the last page held at least four goods, meaning more may follow.
     */
    private boolean isData=true;
    private String num="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("金币商城");
        setDate();
        refresh();
    }


    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the callback clear zixunList and build a fresh
                // adapter. finishRefresh(1000) closes the spinner after a delay without waiting
                // for the response.
                mPage=1;
                setDate();
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: page 2 returned 3 goods, so isData is false and later pull-ups neither
                // advance mPage nor send a request. The spinner still closes after 1000 ms.
                if (isData) {
                    mPage++;
                    setDate();
                }
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * 接口
     * ShopBean
     */
    private void setDate() {
        AsyHttpClicenUtils.getNewInstance(refreshLayout).asyHttpClicenUtils(this, ShopBean.class, refreshLayout, false, new IUpdateUI<ShopBean>() {

            @Override
            public void update(ShopBean shopBean, LoadingAndRetryManager loadingAndRetryManager) {
                if (shopBean.getCode().equals("200")) {
                    //加载数据
                    mJinNum.setText(shopBean.getData().getUser_info().getMoney());
                    // num keeps the raw balance string, which OnItemClick parses as an int.
                    num=shopBean.getData().getUser_info().getMoney();
                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.color_f6) .diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(ShopActivity.this).load(shopBean.getData().getUser_info().getUser_icon()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIcon);
                    // Page 1 replaces the list; later pages append. Example: page 1 with 4 goods
                    // gives 4 items, and a page 2 with 3 more gives 7 items and sets isData to
                    // false.
                    if (mPage == 1) {
                        zixunList.clear();
                    }
                    List<ShopBean.DataBean.GoodsBean> goods = shopBean.getData().getGoods();
                    zixunList.addAll(goods);

                    if (goods.size() >= 4) {
                        isData = true;
                    } else {
                        isData = false;
                    }
                    // For a later page the existing adapter already wraps zixunList, so a notify
                    // is enough. Page 1, or a load while no adapter exists yet, goes through
                    // setDateAdater, which replaces the adapter.
                    if (mApdater1 != null && mPage != 1) {
                        mApdater1.notifyDataSetChanged();
                    } else {
                        setDateAdater();
                    }
                    // Empty or content is decided on the whole merged list, so an empty later page
                    // still shows the earlier goods.
                    if (zixunList != null && zixunList.size() != 0) {
                        loadingAndRetryManager.showContent();
                    } else {
                        loadingAndRetryManager.showEmpty();
                    }
                } else if ((shopBean.getCode() + "").equals("500")) {
                    UserInfoUtils.clearAll(ShopActivity.this);
                    AhTost.toast(ShopActivity.this, shopBean.getMsg());
                } else {
                    //提示错误
                    AhTost.toast(ShopActivity.this, shopBean.getMsg());
                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }

        }).post("https://api.app.example/api/goods/goods", W_RequestParams.shopList(UserInfoUtils.getId(this),UserInfoUtils.getUserToken(this),mPage+""), true, false);

    }

    private void setDateAdater() {
        // A new two-column layout manager is set on every rebuild. The spacing decoration is added
        // only when none exists, so repeated page-1 loads do not stack decorations.
        mRecyview.setLayoutManager(new GridLayoutManager(this, 2));
        GridItemDecoration decoration = new GridItemDecoration(5);
        if (mRecyview.getItemDecorationCount() == 0) {
            mRecyview.addItemDecoration(decoration);
        }
        mApdater1 = new RecyclerBaseAdapter<ShopBean.DataBean.GoodsBean>(this, mRecyview, zixunList, R.layout.item_shop_list) {
            @Override
            public void convert(RecycleHolder holder, ShopBean.DataBean.GoodsBean item, int pos) {
                RequestOptions options = new RequestOptions().optionalCenterCrop().placeholder(R.mipmap.zixun_default) .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(ShopActivity.this).load(item.getGoods_pic()).apply(options).into((ImageView) holder.getView(R.id.m_image));
                holder.setText(R.id.m_title, item.getGoods_name());
                holder.setText(R.id.m_jin, item.getGoods_money() + "金币");
                holder.setText(R.id.m_num, "剩余" + item.getGoods_kucun() + "件");
            }

            @Override
            protected void OnItemClick(RecycleHolder holder, ShopBean.DataBean.GoodsBean item, int pos) {
                String type = "";
                // Both values are parsed as ints. A 300-coin good with num "500" gives type "1",
                // and a 600-coin good gives "2". ShopDetailsActivity enables exchange only for
                // "1".
                if(Integer.parseInt(item.getGoods_money())<=Integer.parseInt(num)){
                    type="1";
                }else{
                    type="2";
                }
                mIntent = new Intent(ShopActivity.this, ShopDetailsActivity.class);
                mIntent.putExtra("cid", item.getId() + "");
                mIntent.putExtra("type", type + "");
                startActivity(mIntent);
            }
        };
        mRecyview.setAdapter(mApdater1);
    }

    @OnClick({R.id.m_return, R.id.m_jilu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_jilu:
                mIntent=new Intent(ShopActivity.this,DuiHuanJiluActivity.class);
                startActivity(mIntent);
                break;
        }
    }
}
