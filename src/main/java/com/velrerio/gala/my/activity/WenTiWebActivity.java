/*
 * Shows a web page under a header title in a swipe-back screen. onCreate reads the "title" and
 * "url" intent extras. initView then puts the title in the header and loads the url into the
 * progress web view. The return button closes the screen, and the right button is bound but does
 * nothing.
 */
package com.velrerio.gala.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.view.ProgressWebview;
import com.zhy.toolsutils.baseactivity.AhView;

@AhView(R.layout.activity_wen_ti_web)
public class WenTiWebActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_webView)
    ProgressWebview mWebView;

    private String url = "";
    private String titles = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when an extra is absent, so these lines replace the
        // empty-string defaults with null in that case.
        titles = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // Runs after both extras are read, because initView uses both of them.
        initView();
    }

    private void initView() {
        title.setText(titles);
        mWebView.loadUrl(url);
    }


    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            // A click on the right view is accepted and ignored.
            case R.id.m_right:
                break;
        }
    }


}
