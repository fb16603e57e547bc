/*
 * Confirms a login started by scanning a code, whose scanned text arrives as the "str" extra.
 * Pressing login posts that text with the current user's id and token to the scanninLogin
 * endpoint. Back and cancel both close the screen without sending anything. A reply code of "200"
 * closes the screen silently, any other code toasts the server message and leaves the screen open,
 * and a transport failure shows the retry state. Unlike the phone screens, user id and token come
 * from the toolsutils UserInfoUtils.
 */
package com.velrerio.gala.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velrerio.gala.my.bean.BaseBean;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_code_login)
public class CodeLoginActivity extends MySwipeBackActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_login)
    Button mLogin;
    @InjectView(R.id.m_cancle)
    Button mCancle;
    @InjectView(R.id.m_aa)
    LinearLayout mAa;
    /**
     * Replaced in onCreate by the "str" extra, which is null if the caller sent none; getDate
     * sends whatever value is held here.
     */
    private String scanResult = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        scanResult = getIntent().getStringExtra("str");
        initView();
    }

    private void initView() {
        title.setText("扫码登录");
    }

    @OnClick({R.id.m_return, R.id.m_login, R.id.m_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_login:
                // Login is the only action that contacts the server; each press sends a new
                // request.
                getDate();
                break;
            case R.id.m_cancle:
                finish();
                break;
        }
    }

    /**
     * mAa is both the view the client instance is created for and the view passed with the
     * request.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mAa).asyHttpClicenUtils(
                this, BaseBean.class, mAa, false,
                new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean response, LoadingAndRetryManager monitor) {
                        // On success the screen closes without a message; only non-"200" codes
                        // surface the server's text.
                        if (response.getCode().equals("200")) {
                            finish();
                        } else {
                            AhTost.toast(CodeLoginActivity.this, response.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager monitor) {
                        monitor.showRetry();
                    }
                }).post("https://api.app.example/api/my/scanninLogin",
                W_RequestParams.saoOne(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), scanResult), false);
    }
}
