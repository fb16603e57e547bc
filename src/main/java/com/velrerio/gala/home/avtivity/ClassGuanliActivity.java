/*
 * Lets the user manage article columns. On create it requests the chosen and unchosen column lists
 * from the server and shows them in a three-span grid through ChannelAdapter. A channel click, the
 * Close text, or the back key each join the chosen column ids into a comma-separated string and
 * post it. On a 200 reply it finishes the running MainActivity, starts a new one at index 0 and
 * closes itself. The str field carries the joined ids from whichever caller built it to commint,
 * and mMyChannelList stays null until the first load succeeds.
 */
package com.velrerio.gala.home.avtivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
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

import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.gala.fragment.HomeFragment;
import com.velrerio.gala.helper.GridItemDecoration;
import com.velrerio.gala.home.adapter.ChannelAdapter;
import com.velrerio.gala.home.bean.ChannelBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

import java.util.List;

@AhView(R.layout.activity_class_guanli)
public class ClassGuanliActivity extends BaseActivity implements ChannelAdapter.ChannelItemClickListener {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.recy)
    RecyclerView recy;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * Filled from yes_column by the load; onClick and onKeyDown test it for null to know whether a
     * load has succeeded.
     */
    private List<ChannelBean.DataBean.YesColumnBean> mMyChannelList;
    private List<ChannelBean.DataBean.YesColumnBean> mRecChannelList;
    private ChannelAdapter mRecyclerAdapter;
    private MainActivity mainActivity;
    private String type;
    private Intent mIntent;
    private ChannelBean.DataBean.YesColumnBean yesColumnBean = new ChannelBean.DataBean.YesColumnBean();
    /**
     * Comma-joined column ids sent by commint; every caller rebuilds it from scratch before
     * calling commint.
     */
    private String str = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        init();

    }

    private void init() {
        title.setText("栏目管理");
        // The back arrow is hidden and the right-hand text serves as the close control instead.
        mReturn.setVisibility(View.GONE);
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("关闭");
        mRight.setTextColor(Color.BLACK);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(ClassGuanliActivity.this, 3);
        // View types 0 and 2 take the full row of 3 spans and every other item takes one span.
        // mRecyclerAdapter is assigned in initData together with setAdapter, so the lookup has an
        // adapter whenever the grid has items to measure.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 类型0和2的条目占满整行
                boolean isHeaderOrFooter = mRecyclerAdapter.getItemViewType(position) == 0
                        || mRecyclerAdapter.getItemViewType(position) == 2;
                return isHeaderOrFooter ? gridLayoutManager.getSpanCount() : 1;
            }
        });
        recy.setLayoutManager(gridLayoutManager);
        recy.addItemDecoration(new GridItemDecoration(5));
        // Despite its name, this call loads the column lists.
        login();
    }

    /**
     * On code 200 it stores both lists and builds the adapter; on 500 it clears the stored user
     * info and shows the message; any other code only shows the message. A transport failure shows
     * the retry view inside mLine.
     */
    private void login() {
        AsyHttpClicenUtils
                .getNewInstance(mLine)
                .asyHttpClicenUtils(ClassGuanliActivity.this, ChannelBean.class, mLine, false, new IUpdateUI<ChannelBean>() {

                    @Override
                    public void update(ChannelBean bean, LoadingAndRetryManager
                            loadingAndRetryManager) {
                        if (bean.getCode().equals("200")) {
                            mMyChannelList = bean.getData().getYes_column();
                            mRecChannelList = bean.getData().getNo_column();
                            initData();
                        } else if (("" + bean.getCode()).equals("500")) {
                            UserInfoUtils.clearAll(ClassGuanliActivity.this);
                            AhTost.toast(ClassGuanliActivity.this, bean.getMsg());
                        } else {
                            AhTost.toast(ClassGuanliActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager
                            loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();
                    }
                }).post("https://api.app.example/api/article_column/column", W_RequestParams.index(UserInfoUtils.getId(this),
                        UserInfoUtils.getUserToken(this)), true, false);
    }

    /**
     * Posts str to the server. On 200 it empties str, finishes the MainActivity held in
     * MainActivity's static field, and starts a new MainActivity at index 0 with a slide animation
     * before finishing itself. Any other code only shows the server message.
     */
    private void commint() {
        AsyHttpClicenUtils
                .getNewInstance(mLine)
                .asyHttpClicenUtils(ClassGuanliActivity.this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {

                    @Override
                    public void update(BaseBean bean, LoadingAndRetryManager
                            loadingAndRetryManager) {
                        if (bean.getCode().equals("200")) {
                            str = "";
                            MainActivity.mainActivity.finish();
                            mIntent = new Intent(ClassGuanliActivity.this, MainActivity.class);
                            mIntent.putExtra("index", 0);
                            startActivity(mIntent);
                            overridePendingTransition(R.anim.right_in, R.anim.left_in);
                            finish();
                        } else {
                            AhTost.toast(ClassGuanliActivity.this, bean.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager
                            loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();
                    }
                }).post("https://api.app.example/api/article_column/editColumn", W_RequestParams.paixu(UserInfoUtils.getId(this),
                        UserInfoUtils.getUserToken(this), str), true, false);
    }

    private void initData() {
        // The adapter receives both lists and the RecyclerView and calls back onChannelItemClick
        // through the listener set next.
        mRecyclerAdapter = new ChannelAdapter(this, recy, mMyChannelList, mRecChannelList, 1, 1);
        mRecyclerAdapter.setChannelItemClickListener(this);
        recy.setAdapter(mRecyclerAdapter);
    }


    @Override
    public void onChannelItemClick(List<ChannelBean.DataBean.YesColumnBean> beans, int index) {
        // The clicked index is written to HomeFragment's static field before the commit.
        HomeFragment.index = index;
        str = "";
        // For ids 3, 7, 9 the loop builds ",3,7,9" and the substring drops the leading comma to
        // give "3,7,9"; an empty list leaves str empty, so the length check skips the substring.
        for (int w = 0; w < beans.size(); w++) {
            str = str + "," + beans.get(w).getId();
        }
        if (str.length() > 0) {
            str = str.substring(1, str.length());
        }
        commint();
    }


    @OnClick(R.id.m_right)
    public void onClick() {
        // With no successful load there is nothing to save, so the screen just closes.
        if (mMyChannelList == null) {
            finish();
            return;
        }
        str = "";
        for (int w = 0; w < mMyChannelList.size(); w++) {
            str = str + "," + mMyChannelList.get(w).getId();
        }
        if (str.length() > 0) {
            str = str.substring(1, str.length());
        }
        commint();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only on key-down and only after the lists have loaded; returning
        // true stops the default close, leaving commint to finish the screen on success. Before a
        // load has succeeded, back falls through to the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && mMyChannelList != null) {
            str = "";
            for (int w = 0; w < mMyChannelList.size(); w++) {
                str = str + "," + mMyChannelList.get(w).getId();
            }
            if (str.length() > 0) {
                str = str.substring(1, str.length());
            }
            Log.e("123", "AAA" + str);
            commint();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
