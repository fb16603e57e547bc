/*
 * Displays a paged list of gift records fetched from the server for the user held by
 * UserInfoUtils, with pull-to-refresh and load-more. setDate posts the user id, token and the
 * static page counter mPage. Its callback clears zixunList when mPage is 1, appends the returned
 * items, and then either rebuilds the adapter through getGoods_list or just notifies it. isData
 * records whether the last page was full, and the load-more listener only advances mPage while it
 * is true. onCreate wires the listeners and loads, and onResume resets mPage to 1 and reloads.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.LingquBean;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_list_liwu)
public class ListLiwuActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_list)
    ListView mList;
    @InjectView(R.id.m_empty)
    LinearLayout mEmpty;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created by getGoods_list; null until the first successful response.
     */
    private CommonAdapter<LingquBean.DataBean> mApdater1;
    private Intent mIntent;
    /**
     * Accumulates the rows of every page loaded since the last page-1 response.
     */
    private ArrayList<LingquBean.DataBean> zixunList = new ArrayList<>();
    //刷新页数
    public static int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("礼品列表");
        initDate();
    }

    /**
     * Loads with whatever mPage currently holds, then attaches the pull and load-more listeners.
     */
    private void initDate() {
        setDate();
        refresh();
    }

    private void refresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPage = 1;
                setDate();
                // Ends the header animation 1000 ms later, whether or not the request started by
                // setDate has answered by then.
                refreshlayout.finishRefresh(1000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: page 1 returns 10 items, so isData is true and this pull asks for page
                // 2. If page 2 returns 4 items, the list holds 14 and isData turns false. Later
                // pulls then only close the footer and send no request.
                if (isData) {
                    mPage++;
                    setDate();
                }
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * Posts a request for page mPage and merges the answer into zixunList; refreshLayout is handed
     * to the HTTP helper along with this activity.
     */
    private void setDate() {
        AsyHttpClicenUtils.getNewInstance(refreshLayout)
                .asyHttpClicenUtils(this, LingquBean.class, refreshLayout, false, new IUpdateUI<LingquBean>() {
                    @Override
                    public void update(LingquBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        // Only code "200" counts as success; any other code shows bean.getMsg() as
                        // a toast and leaves the list unchanged.
                        if (bean.getCode().equals("200")) {
                            if (mPage == 1) {
                                zixunList.clear();
                            }
                            List<LingquBean.DataBean> data = bean.getData();
                            zixunList.addAll(data);
                            // A page shorter than 10 items is taken as the last one.
                            isData = data.size() >= 10;
                            // Page 1, or a missing adapter, rebuilds the adapter from scratch;
                            // later pages only notify the existing one.
                            if (mApdater1 != null && mPage != 1) {
                                mApdater1.notifyDataSetChanged();
                            } else {
                                getGoods_list();
                            }

                            // Switches between the empty placeholder and the list after every
                            // successful response, so a page-1 reload that comes back empty hides
                            // the old rows.
                            if (zixunList == null || zixunList.size() == 0) {
                                mEmpty.setVisibility(View.VISIBLE);
                                mList.setVisibility(View.GONE);

                            } else {
                                mEmpty.setVisibility(View.GONE);
                                mList.setVisibility(View.VISIBLE);
                            }
                            loadingAndRetryManager.showContent();
                        } else {
                            // Code "500" also clears the stored user data through
                            // UserInfoUtils.clearAll before the toast.
                            if ((bean.getCode() + "").equals("500")) {
                                UserInfoUtils.clearAll(ListLiwuActivity.this);
                            }
                            AhTost.toast(ListLiwuActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType errorType, LoadingAndRetryManager loadingAndRetryManager) {

                        // On a transport failure the loading manager switches to its retry view.
                        loadingAndRetryManager.showRetry();
                    }
                }).post("https://api.shop.example/api/my/gift_list", W_RequestParams.shopList(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), mPage + ""), true, false);
    }


    /**
     * Replaces mApdater1 with a new adapter over zixunList, attaches it to mList, then resizes the
     * list through SetListHeight.
     */
    private void getGoods_list() {
        mApdater1 = new CommonAdapter<LingquBean.DataBean>(this, zixunList, R.layout.item_lingqu_list) {
            @Override
            public void convert(ViewHolder viewHolder, final LingquBean.DataBean item, final int position) {
                viewHolder.setText(R.id.m_title, item.getQd_goods_name());
                viewHolder.setText(R.id.m_time, item.getCreate_time());
                // is_have 0 shows the lingqu_qian image with a click that opens AdressActivity;
                // any other value shows lingqu_yes.
                if (item.getIs_have() == 0) {
                    viewHolder.getView(R.id.m_is_select).setBackgroundResource(R.mipmap.lingqu_qian);
                    viewHolder.getView(R.id.m_is_select).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //领取
                            mIntent = new Intent(ListLiwuActivity.this, AdressActivity.class);
                            // The "cid" extra carries the item's qid and the "qid" extra carries
                            // its id; "type" is fixed at "1".
                            mIntent.putExtra("cid", item.getQid() + "");
                            mIntent.putExtra("qid", item.getId() + "");
                            mIntent.putExtra("type", "1");
                            startActivity(mIntent);

                        }
                    });
                } else {
                    viewHolder.getView(R.id.m_is_select).setBackgroundResource(R.mipmap.lingqu_yes);
                    // Setting an empty listener replaces any listener previously set on this view.
                    viewHolder.getView(R.id.m_is_select).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            }
        };
        mList.setAdapter(mApdater1);
        SetListHeight.setLvHeight(mList, mApdater1, 2);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }

    /**
     * Starts true, so the first load-more is allowed before any response has arrived.
     */
    private boolean isData = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the activity returns to the foreground, for example after
        // coming back from AdressActivity.
        mPage = 1;
        setDate();
    }
}
