/*
 * Shows the current user's invitation-code page in a web view, with a fixed header title. The
 * return button closes the screen.
 */
package com.velrerio.gala.my.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.view.ProgressWebview;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;

@AhView(R.layout.activity_yao_more)
public class YaoMoreActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    ImageView mRight;
    @InjectView(R.id.m_webView)
    ProgressWebview mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("我的邀请码");
        // The page address is built by plain string concatenation, with whatever
        // UserInfoUtils.getId returns for this context placed after "uid=".
        mWebView.loadUrl("https://api.shop.example/api/details/code?uid=" + UserInfoUtils.getId(this));
    }


    @OnClick({R.id.m_return})
    public void onClick() {
        finish();
    }


}
