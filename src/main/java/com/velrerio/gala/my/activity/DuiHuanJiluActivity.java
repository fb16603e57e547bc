/*
 * Shows a paged list of exchange records fetched from the change endpoint, with pull-to-refresh,
 * load-more and an empty view. setDate posts the current mPage, and its callback replaces or
 * extends zixunList, then either rebuilds the adapter through getGoods_list or just notifies it.
 * mPage, isData and zixunList are shared by the refresh listeners, the response callback and
 * confirmReceipt. Each path that must restart the list sets mPage to 1 before calling setDate.
 * Each row can open a logistics screen or confirm receipt, which reloads from page 1.
 */
package com.velrerio.gala.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.DuihuanBean;
import com.velrerio.gala.my.bean.UpIconBean;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_dui_huan_jilu)
public class DuiHuanJiluActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_list)
    ListView mList;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.m_empty)
    LinearLayout mEmpty;
    /**
     * Built by getGoods_list when a page-1 response arrives or no adapter exists yet, and only
     * notified for later pages.
     */
    private CommonAdapter<DuihuanBean.DataBean> mApdater1;
    /**
     * This screen's page counter: each opening starts from page 1, and the refresh listener and a
     * confirmed receipt set it back to 1.
     */
    private int mPage = 1;
    /**
     * Holds the rows shown so far across all loaded pages. The adapter reads this same list, so
     * clearing or appending here changes what it displays after a notify or rebuild.
     */
    private ArrayList<DuihuanBean.DataBean> zixunList = new ArrayList<>();
    /**
     * Tells whether another page may exist, judged by the size of the last page received. While it
     * is false, load-more does nothing but close its spinner.
     */
    private boolean isData;
    private Intent mIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("兑换记录");
        // Set before the first request so that load-more is allowed until a response says
        // otherwise.
        isData = true;
        initDate();
    }

    private void initDate() {
        // The first page is requested before the listeners exist, using the initial mPage of 1.
        setDate();
        refresh();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the callback clear zixunList and build a fresh adapter
                // instead of appending.
                mPage = 1;
                setDate();
                // The spinner closes after a fixed 1000 ms delay, independent of when the response
                // arrives.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With isData false the page is not advanced, so the last page is not requested
                // again; the spinner is still finished below.
                if (isData) {
                    mPage++;
                    setDate();
                }
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    private void setDate() {
        // Sends the user id, token and current page number, and handles the result in the callback
        // below, so mPage must already hold the page being asked for.
        AsyHttpClicenUtils.getNewInstance(refreshLayout).
                asyHttpClicenUtils(DuiHuanJiluActivity.this, DuihuanBean.class, refreshLayout, false,
                        new IUpdateUI<DuihuanBean>() {

                            @Override
                            public void update(DuihuanBean user, LoadingAndRetryManager mLoadingAndRetryManager) {
                                // Any code other than "200" skips the list update entirely and
                                // goes to the else branch.
                                if (user.getCode().equals("200")) {
                                    // Page 1 replaces the list rather than extending it, which
                                    // keeps refreshes and post-confirm reloads from duplicating
                                    // rows.
                                    if (mPage == 1) {
                                        zixunList.clear();
                                    }
                                    List<DuihuanBean.DataBean> data = user.getData();
                                    zixunList.addAll(data);
                                    // A short page means there is nothing more to load
                                    if (data.size() < 2) {
                                        isData = false;
                                    } else {
                                        isData = true;
                                    }
                                    // Page 1, or the first response of all, builds a new adapter
                                    // and resets the list height; later pages only notify.
                                    // Example: load-more takes mPage from 1 to 2 and the adapter
                                    // exists, so notifyDataSetChanged runs; a refresh sets mPage
                                    // to 1, so getGoods_list replaces the adapter.
                                    if(mApdater1!=null&&mPage!=1){
                                        mApdater1.notifyDataSetChanged();
                                    }else {
                                        getGoods_list();
                                    }
                                    // The empty view and the list are swapped based on all
                                    // accumulated rows, not just this page.
                                    if (zixunList == null || zixunList.size() == 0) {
                                        mEmpty.setVisibility(View.VISIBLE);
                                        mList.setVisibility(View.GONE);
                                    } else {
                                        mEmpty.setVisibility(View.GONE);
                                        mList.setVisibility(View.VISIBLE);
                                    }
                                    // Called only on a 200 response; other codes leave the loading
                                    // manager as it was.
                                    mLoadingAndRetryManager.showContent();
                                } else {
                                    // A "500" code also clears the stored user data through
                                    // UserInfoUtils before the message is shown.
                                    if (("" + user.getCode()).equals("500")) {
                                        UserInfoUtils.clearAll(DuiHuanJiluActivity.this);
                                    }
                                    AhTost.toast(DuiHuanJiluActivity.this, user.getMsg());
                                }
                            }

                            @Override
                            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager mLoadingAndRetryManager) {
                                // A failed request shows the retry view, and zixunList and isData
                                // keep their previous values.
                                mLoadingAndRetryManager.showRetry();
                            }

                        }).post("https://api.shop.example/api/change/change",
                W_RequestParams.shopList(UserInfoUtils.getId(DuiHuanJiluActivity.this), UserInfoUtils.getUserToken(DuiHuanJiluActivity.this), "" + mPage), true, false);
    }



    private void getGoods_list() {
        // Each row binds the picture, name, time, pickup mode, status and acquisition mode from
        // one DataBean in zixunList.
        mApdater1 = new CommonAdapter<DuihuanBean.DataBean>(this, zixunList, R.layout.item_duihuan_list) {

            @Override
            public void convert(ViewHolder holder, final DuihuanBean.DataBean item, final int position) {
                RequestOptions options = new RequestOptions()
                        .optionalCenterCrop()
                        .placeholder(R.mipmap.zixun_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(DuiHuanJiluActivity.this).load(item.getGoods_pic()).apply(options).into((ImageView) holder.getView(R.id.m_home_img));
                holder.setText(R.id.m_title, item.getGoods_name());

                holder.setText(R.id.m_time,"兑换时间："+item.getCreate_time());
                // is_ziqu 0 is the courier branch, where is_wl_status picks the text, the colour
                // and which buttons show. Example: status 1 gives "已发货" in blue with both the
                // logistics and confirm buttons visible. Status 2 gives "已签收" in green with only
                // the logistics button.
                if(item.getIs_ziqu() ==0){
                    holder.setText(R.id.m_ziqu, "领取方式：快递到付");
                    if (item.getIs_wl_status() == 0) {
                        holder.setText(R.id.m_status, "未发货");
                        holder.setTextColor(R.id.m_status, 0xff2b9fff);
                        holder.setVisibility(R.id.m_go_wuliu,View.GONE);
                        holder.setVisibility(R.id.m_go_commint,View.GONE);
                    } else if (item.getIs_wl_status() == 1) {
                        holder.setText(R.id.m_status, "已发货");
                        holder.setTextColor(R.id.m_status, 0xff2b9fff);
                        holder.setVisibility(R.id.m_go_wuliu,View.VISIBLE);
                        holder.setVisibility(R.id.m_go_commint,View.VISIBLE);
                    }

                    // This check is separate from the chain above, but it only matches 2, so at
                    // most one of the three status branches runs for a row.
                    if (item.getIs_wl_status() == 2) {
                        holder.setText(R.id.m_status, "已签收");
                        holder.setTextColor(R.id.m_status, 0xff66dc84);
                        holder.setVisibility(R.id.m_go_wuliu,View.VISIBLE);
                        holder.setVisibility(R.id.m_go_commint,View.GONE);
                    }

                }else {
                    // Self-pickup rows never show the logistics or confirm buttons; status 0 and 1
                    // map to not collected and collected.
                    holder.setVisibility(R.id.m_go_wuliu,View.GONE);
                    holder.setVisibility(R.id.m_go_commint,View.GONE);
                    holder.setText(R.id.m_ziqu, "领取方式：自取");
                    if (item.getIs_wl_status() == 0) {
                        holder.setText(R.id.m_status, "未领取");
                        holder.setTextColor(R.id.m_status, 0xff2b9fff);
                    } else if (item.getIs_wl_status() == 1) {
                        holder.setText(R.id.m_status, "已领取");
                        holder.setTextColor(R.id.m_status, 0xff2b9fff);
                    }
                }
                // Passes the company, the tracking code and the status (as a string) to
                // WuliuDetailsActivity; mIntent is overwritten on each tap.
                holder.getView(R.id.m_go_wuliu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(DuiHuanJiluActivity.this, WuliuDetailsActivity.class);
                        mIntent.putExtra("wl_company", item.getWl_company());
                        mIntent.putExtra("wl_code", item.getWl_code());
                        mIntent.putExtra("status", "" + item.getIs_wl_status());
                        startActivity(mIntent);
                    }
                });
                holder.getView(R.id.m_go_commint).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The id is read from zixunList at the row's position, so it comes from
                        // the list as it stands at tap time.
                        confirmReceipt(zixunList.get(position).getId());
                    }
                });

                // Mode 0 means the item was exchanged for gold coins; any other value is shown as
                // a sign-in exchange.
                if(item.getMode()==0){
                    holder.setText(R.id.m_style,"获取方式：金币兑换");
                }else {
                    holder.setText(R.id.m_style,"获取方式：签到兑换");
                }
            }
        };

        mList.setAdapter(mApdater1);
        SetListHeight.setLvHeight(mList,mApdater1,2);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Posts the record id to the confirm endpoint. On code 200 it shows the message and reloads
     * from page 1, so the pages already shown are not appended again.
     */
    private void confirmReceipt(String id) {

        AsyHttpClicenUtils.getNewInstance(refreshLayout).
                asyHttpClicenUtils(DuiHuanJiluActivity.this, UpIconBean.class, refreshLayout, false,
                        new IUpdateUI<UpIconBean>() {

                            @Override
                            public void update(UpIconBean user, LoadingAndRetryManager mLoadingAndRetryManager) {
                                // Both branches show the server message, and only success triggers
                                // the reload.
                                if (user.getCode().equals("200")) {
                                    AhTost.toast(DuiHuanJiluActivity.this, user.getMsg());
                                    mPage = 1;
                                    setDate();
                                } else {
                                    AhTost.toast(DuiHuanJiluActivity.this, user.getMsg());
                                }
                            }

                            // A network failure is ignored here: no retry view and no message
                            // appear, so the row keeps its old status.
                            @Override
                            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager mLoadingAndRetryManager) {
                            }

                        }).post("https://api.shop.example/api/change/confirm",
                W_RequestParams.qianshou(id), false);
    }

    /**
     * Bound to the return view; closing the screen is all it does.
     */
    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }
}
