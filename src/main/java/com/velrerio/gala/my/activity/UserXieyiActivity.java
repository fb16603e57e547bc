/*
 * Shows the user agreement as a list of titles fetched from the server; each row opens
 * WenTiWebActivity with that row's title and url. onCreate calls intiView, which sets the title
 * and starts setDate. A "200" reply refills zixunList, then either builds the adapter through
 * getGoods_list or notifies the existing one, and switches the loading view to empty or content. A
 * failed request shows the retry view.
 */
package com.velrerio.gala.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.XieYiBean;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;

import java.util.ArrayList;

@AhView(R.layout.activity_user_xieyi)
public class UserXieyiActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_list)
    ListView mList;
    @InjectView(R.id.m_line)
    RelativeLayout mLine;
    /**
     * Backing rows for the adapter and the item-click handler. The list is only cleared and
     * refilled, never reassigned, so the adapter is built on this same object and the click
     * handler reads from it.
     */
    private ArrayList<XieYiBean.DataBean> zixunList = new ArrayList<>();
    /**
     * Null until the first successful reply. setDate uses this to choose between building the
     * adapter and notifying it.
     */
    private CommonAdapter<XieYiBean.DataBean> mApdater1;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intiView();
    }

    private void intiView() {
        title.setText("用户协议");
        setDate();
    }

    private void setDate() {

        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, XieYiBean.class, mLine, false, new IUpdateUI<XieYiBean>() {
            @Override
            public void update(XieYiBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                // A non-"200" code only shows the server message; the rows and the loading view
                // stay as they were.
                if (!bean.getCode().equals("200")) {//数据请求完成，根据code值判断服务器请求成功
                    AhTost.toast(UserXieyiActivity.this, bean.getMsg());
                    return;
                }
                // Clear followed by addAll replaces the rows in place. Adding without clearing
                // would duplicate rows when the data loads again.
                zixunList.clear();
                zixunList.addAll(bean.getData());
                if (mApdater1 != null) {
                    //通知adapter更新数据了
                    mApdater1.notifyDataSetChanged();
                } else {
                    getGoods_list();//list适配
                }
                // This runs after the list is filled: zero rows shows the empty view, and any rows
                // show the content view.
                if (zixunList == null || zixunList.size() == 0) {
                    loadingAndRetryManager.showEmpty();
                } else {
                    loadingAndRetryManager.showContent();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.shop.example/api/Set/userAgreement", W_RequestParams.index(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), true, false);

    }

    private void getGoods_list() {

        mApdater1 = new CommonAdapter<XieYiBean.DataBean>(this, zixunList, R.layout.item_wenti_list) {
            @Override
            public void convert(ViewHolder holder, final XieYiBean.DataBean item, int positon) {
                holder.setText(R.id.m_content, item.getTitle());
            }
        };
        mList.setAdapter(mApdater1);
        // The list height is set only here, when the adapter is first built. Later refreshes only
        // call notifyDataSetChanged.
        SetListHeight.setLvHeight(mList, mApdater1, 2);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i indexes zixunList directly, so a tap on row 2 sends the title and url
                // of zixunList.get(2).
                mIntent = new Intent(UserXieyiActivity.this, WenTiWebActivity.class);
                mIntent.putExtra("title", zixunList.get(i).getTitle());
                mIntent.putExtra("url", zixunList.get(i).getUrl());
                startActivity(mIntent);
            }
        });
    }

    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }
}
