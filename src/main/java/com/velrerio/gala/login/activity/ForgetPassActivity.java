/*
 * First step of a password reset: the user gets a code by phone and confirms it. The code view
 * checks the phone and asks WHelperUtil for a code. The confirm button checks the phone and a
 * non-empty code, then codeLogin posts both to the forget-password endpoint. A "200" reply opens
 * SetPassActivity with the phone the server returned and closes this screen; any other reply
 * toasts the server's message.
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

import com.velrerio.gala.R;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.login.bean.ForgetBean;
import com.velrerio.gala.utils.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_forget_pass)
public class ForgetPassActivity extends BaseActivity {
    @InjectView(R.id.m_close)
    ImageView mClose;
    @InjectView(R.id.m_phone)
    EditText mPhone;
    @InjectView(R.id.m_code)
    EditText mCode;
    @InjectView(R.id.m_coden)
    TextView mCoden;
    @InjectView(R.id.m_no_code)
    TextView mNoCode;
    @InjectView(R.id.m_queding)
    Button mQueding;
    private Intent mIntent;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

    }

    /**
     * The injector wires these same three ids to this handler.
     */
    @OnClick({R.id.m_close, R.id.m_coden, R.id.m_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_close:
                finish();
                break;
            case R.id.m_coden:
                if (!WHelperUtil.isMobileRight(this, mPhone.getText().toString())) {
                    // The toast asks for a correct, valid phone number, and no code is requested.
                    toast("请填写正确有效的手机号");
                } else {
                    WHelperUtil.initHttpYzm(this, mPhone.getText().toString(), mCoden, mCoden);
                }
                break;
            case R.id.m_queding:
                if (!WHelperUtil.isMobileRight(this, mPhone.getText().toString())) {
                    // The phone is checked before the code, so only the first failing check is
                    // toasted.
                    toast("请填写正确有效的手机号");
                } else if (mCode.getText().toString().length() == 0) {
                    toast("请填写验证码");
                } else {
                    codeLogin();
                }
                break;
        }
    }

    /**
     * Reuses the code-login parameter builder; the request carries the phone and code as typed
     * when this method runs.
     */
    private void codeLogin() {
        AsyHttpClicenUtils
                .getNewInstance(mLine)
                .asyHttpClicenUtils(this, ForgetBean.class, mLine, false, new IUpdateUI<ForgetBean>() {
                    @Override
                    public void update(ForgetBean mForgetBean, LoadingAndRetryManager mLoadingAndRetryManager) {
                        // Success is the string "200"; any other code keeps this screen open.
                        if (mForgetBean.getCode().equals("200")) {
                            mIntent = new Intent(ForgetPassActivity.this, SetPassActivity.class);
                            // The phone passed on comes from the response data, not from the input
                            // field.
                            mIntent.putExtra("phone", mForgetBean.getData().getPhone());
                            startActivity(mIntent);
                            finish();
                        } else {
                            AhTost.toast(ForgetPassActivity.this, mForgetBean.getMsg());
                        }

                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager mLoadingAndRetryManager) {
                        // On failure the screen stays and only switches to the retry state.
                        mLoadingAndRetryManager.showRetry();
                    }
                }).post("https://api.shop.example/api/login/forget_password", W_RequestParams.codeLogin(mPhone.getText().toString(), mCode.getText().toString()), false);
    }
}
