/*
 * Verification-code login screen. Tapping the code view checks the phone number and asks
 * WHelperUtil to request a code. Tapping confirm checks the phone and that a code was typed, then
 * codeLogin posts both to the server. A reply with code "200" stores the user id and token,
 * finishes the running MainActivity and opens a fresh one on index 0; any other reply only shows
 * the server's message.
 */
package com.velrerio.gala.login.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.login.bean.RegisterBean;
import com.velrerio.gala.utils.WHelperUtil;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_code)
public class CodeActivity extends BaseActivity {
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
    @InjectView(R.id.m_pass_login)
    TextView mPassLogin;
    @InjectView(R.id.m_no_code)
    TextView mNoCode;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    /**
     * Reused for every navigation; each branch overwrites it before starting an activity.
     */
    private Intent mIntent;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Every id here is also wired by the injector, which routes clicks to this method.
     */
    @OnClick({R.id.m_close, R.id.m_login, R.id.m_coden, R.id.m_determine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_close:
                finish();
                break;
            case R.id.m_login:
                // Opening the other login screen passes type "1" and finishes this one, so Back
                // does not return here.
                mIntent = new Intent(this, LoginActivity.class);
                mIntent.putExtra("type", "1");
                startActivity(mIntent);
                finish();
                break;
            case R.id.m_coden:
                if (!WHelperUtil.isMobileRight(this, mPhone.getText().toString())) {
                    // The toast asks for a correct, valid phone number, and no request is sent.
                    toast("请填写正确有效的手机号");
                } else {
                    // The same mCoden view fills both view arguments of the helper.
                    WHelperUtil.initHttpYzm(this, mPhone.getText().toString(), mCoden, mCoden);
                }
                break;
            case R.id.m_determine:
                if (!WHelperUtil.isMobileRight(this, mPhone.getText().toString())) {
                    toast("请填写正确有效的手机号");
                } else if (mCode.getText().toString().length() == 0) {
                    toast("请填写验证码");
                } else {
                    codeLogin();
                }
                break;
        }
    }

    private void codeLogin() {
        AsyHttpClicenUtils
                .getNewInstance(mLine)
                .asyHttpClicenUtils(this, RegisterBean.class, mLine, false, new IUpdateUI<RegisterBean>() {
                    @Override
                    public void update(RegisterBean mRegisterBean, LoadingAndRetryManager mLoadingAndRetryManager) {
                        // Success is the string "200" in the response code; uid and token are
                        // saved before MainActivity is restarted.
                        if (mRegisterBean.getCode().equals("200")) {
                            UserInfoUtils.setId(CodeActivity.this, mRegisterBean.getData().getUid());
                            UserInfoUtils.setUserToken(CodeActivity.this, mRegisterBean.getData().getToken());
                            AhTost.toast(CodeActivity.this, mRegisterBean.getMsg());
                            // Relies on the static MainActivity.mainActivity reference being set
                            // when this runs.
                            MainActivity.mainActivity.finish();
                            mIntent = new Intent(CodeActivity.this, MainActivity.class);
                            mIntent.putExtra("index", 0);
                            startActivity(mIntent);
                            finish();
                        } else {
                            AhTost.toast(CodeActivity.this, mRegisterBean.getMsg());
                        }

                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager mLoadingAndRetryManager) {
                        // A network failure leaves the user on this screen and only shows the
                        // retry state.
                        mLoadingAndRetryManager.showRetry();
                    }
                }).post("https://api.shop.example/api/login/passwordCode", W_RequestParams.codeLogin(mPhone.getText().toString(), mCode.getText().toString()), false);
    }
}
