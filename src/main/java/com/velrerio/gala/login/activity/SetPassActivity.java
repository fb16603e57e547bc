/*
 * Password reset screen that takes the phone number from the launching intent, checks the two
 * typed passwords on confirm, and posts them with the phone to the update-password endpoint.
 * onClick validates and only then calls codeLogin, whose success callback closes the screen.
 */
package com.velrerio.gala.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.velrerio.gala.R;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.utils.WHelperUtil;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_set_pass)
public class SetPassActivity extends BaseActivity {
    @InjectView(R.id.m_close)
    ImageView mClose;
    @InjectView(R.id.m_pass)
    EditText mPass;
    @InjectView(R.id.m_get_pass_to)
    EditText mGetPassTo;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    private Intent mIntetn;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null when the caller sends no "phone" extra, and that value is passed as-is into
        // the request.
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.m_close, R.id.m_determine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_close:
                finish();
                break;
            case R.id.m_determine:
                // The checks run in order and stop at the first failure: first password empty,
                // either field empty, the two not equal, and finally the format rule.
                if (mPass.getText().length() == 0) {
                    toast("请输入登录密码");
                    return;
                }
                if (mPass.getText().length() == 0 || mGetPassTo.getText().length() == 0) {
                    toast("新密码不能为空");
                    return;
                }
                if (!mPass.getText().toString().equals(mGetPassTo.getText().toString())) {
                    toast("两次密码不一致");
                    return;
                }
                // The format rule is checked on the trimmed text, while the request sends the
                // untrimmed text of both fields.
                if (!WHelperUtil.isPass(mPass.getText().toString().trim())){
                    toast("请按要求设定密码");
                    return;
                }
                codeLogin();
                break;
        }
    }
    private void codeLogin() {
        // mLine is the host for the loading and retry state; a transport failure shows retry
        // there.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean data, LoadingAndRetryManager loadingAndRetryManager) {
                if (!data.getCode().equals("200")) {
                    AhTost.toast(SetPassActivity.this, data.getMsg());
                    return;
                }
                // On code "200" the screen finishes and then toasts the server message; any other
                // code toasts the message and keeps the screen open.
                finish();
                AhTost.toast(SetPassActivity.this,data.getMsg());
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.service.example/api/login/update_password", W_RequestParams.forgetCommint(phone,mPass.getText().toString(),mGetPassTo.getText().toString()),false);
    }
}
