/*
 * AhView supplies the layout, InjectView binds the widgets, and OnClick routes six view ids into
 * one handler. Submitting checks the phone, the code and the password in that order and shows the
 * first failing message. Only when all three pass does it post the form through
 * AsyHttpClicenUtils, with mLine as the area for loading and retry states. On a "200" code the uid
 * and token go into UserInfoUtils before the screen finishes, and a network failure shows the
 * retry view. Two text links open WenTiWebActivity with a title and a URL.
 */
package com.velrerio.gala.login.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.R;
import com.velrerio.gala.login.bean.RegisterBean;
import com.velrerio.gala.my.activity.WenTiWebActivity;
import com.velrerio.gala.utils.WHelperUtil;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;


/**
 * Registers with phone, SMS code, password and an optional invite code, then stays logged in.
 */
@AhView(R.layout.activity_register)
public class RegisterActivity extends BaseActivity {
    @InjectView(R.id.m_close)
    ImageView mClose;
    @InjectView(R.id.m_login)
    TextView mLogin;
    @InjectView(R.id.m_phone)
    EditText mPhone;
    @InjectView(R.id.m_code)
    EditText mCode;
    @InjectView(R.id.m_coden)
    TextView mCoden;
    @InjectView(R.id.m_pass)
    EditText mPass;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    @InjectView(R.id.m_xieyi)
    TextView mXieyi;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_yqm)
    EditText mYqm;
    @InjectView(R.id.m_zhengce)
    TextView mZhengce;
    /**
     * Reused for every navigation. Each click builds a fresh Intent into it, so no extras carry
     * over from an earlier click.
     */
    private Intent mIntent;

    @OnClick({R.id.m_close, R.id.m_login, R.id.m_coden, R.id.m_determine, R.id.m_xieyi, R.id.m_zhengce})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_close:
                finish();
                break;
            case R.id.m_login:
                // LoginActivity finished itself when it opened this screen, so it is opened again.
                mIntent = new Intent(this, LoginActivity.class);
                mIntent.putExtra("type", "1");
                startActivity(mIntent);
                // Finishing after starting LoginActivity removes this screen, so pressing Back
                // from LoginActivity does not return here.
                finish();
                break;
            case R.id.m_coden:
                // The phone is checked before a code is requested, so no code request goes out for
                // a number WHelperUtil rejects.
                if (!WHelperUtil.isMobileRight(this, mPhone.getText().toString())) {
                    toast("请填写正确有效的手机号");
                } else {
                    // mCoden is passed as both view arguments, so WHelperUtil receives the same
                    // TextView twice.
                    WHelperUtil.initHttpYzm(this, mPhone.getText().toString(), mCoden, mCoden);
                }
                break;
            case R.id.m_determine:
                // Checks stop at the first failure. A valid phone with an empty code shows only
                // the code message and never reaches the password check.
                if (!WHelperUtil.isMobileRight(this, mPhone.getText().toString())) {
                    toast("请填写正确有效的手机号");
                } else if (mCode.getText().toString().length() == 0) {
                    toast("请填写验证码");
                } else if (!WHelperUtil.isPass(mPass.getText().toString().trim())) {
                    toast("请按要求设定密码");
                } else {
                    register();
                }
                break;
            case R.id.m_xieyi:
                openPage("用户协议", "https://api.app.example/page/agreement1");
                break;
            case R.id.m_zhengce:
                openPage("隐私政策", "https://api.app.example/page/agreement2");
                break;
        }
    }

    /**
     * Opens the page on top of this screen and leaves it open, unlike the login link, which
     * finishes it.
     */
    private void openPage(String title, String url) {
        mIntent = new Intent(this, WenTiWebActivity.class);
        mIntent.putExtra("title", title);
        mIntent.putExtra("url", url);
        startActivity(mIntent);
    }

    /** On "200" the new account is stored as the login and the screen closes; otherwise the server message shows. */
    private void register() {
        // The field texts are read when the request is built, after onClick has validated them.
        // Phone and code are sent untrimmed, while password and invite code are trimmed. On a
        // failure the callback's LoadingAndRetryManager shows the retry state.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, RegisterBean.class, mLine, false, new IUpdateUI<RegisterBean>() {
            @Override
            public void update(RegisterBean data, LoadingAndRetryManager loadingAndRetryManager) {
                // code is compared as the string "200". Any other value only shows msg and leaves
                // the screen open with the fields as typed.
                if (!data.getCode().equals("200")) {
                    AhTost.toast(RegisterActivity.this, data.getMsg());
                    return;
                }
                // Storing both uid and token makes the new account the current login for later
                // requests that build their parameters from them.
                UserInfoUtils.setId(RegisterActivity.this, data.getData().getUid());
                UserInfoUtils.setUserToken(RegisterActivity.this, data.getData().getToken());
                AhTost.toast(RegisterActivity.this, data.getMsg());
                // Success just closes this screen and returns to whatever started it;
                // LoginActivity is not reopened.
                finish();
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.app.example/api/login/register", W_RequestParams.register(mPhone.getText().toString(), mCode.getText().toString(),
                mPass.getText().toString().trim(), mYqm.getText().toString().trim()), true, false);
    }
}
