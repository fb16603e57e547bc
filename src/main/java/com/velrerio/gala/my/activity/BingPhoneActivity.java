/*
 * A screen where the user types a phone number and a verification code to change the phone bound
 * to the account. Views are injected into the annotated fields, onCreate sets the title, and
 * onClick dispatches on the clicked view's id. The back icon closes the screen, the code button
 * asks WHelperUtil to request a code for the typed number, and the confirm button checks the input
 * before getDate posts the change. A reply code of "200" shows the server message and closes the
 * screen, any other code only shows the message, and a transport failure shows the retry state.
 */
package com.velrerio.gala.my.activity;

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
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.utils.WHelperUtil;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_bing_phone)
public class BingPhoneActivity extends MySwipeBackActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_phone)
    EditText mPhone;
    @InjectView(R.id.m_code)
    EditText mCode;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    @InjectView(R.id.m_btn_code)
    Button mBtnCode;
    @InjectView(R.id.m_line)
    LinearLayout mLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView writes to title, so it relies on the injected fields being set by the time the
        // base onCreate returns.
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("绑定手机");
    }

    @OnClick({R.id.m_btn_code, R.id.m_return, R.id.m_determine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_btn_code:
                // The number's format is checked before any request is made; an invalid number
                // only shows a toast and nothing is sent.
                if (!WHelperUtil.isMobileRight(BingPhoneActivity.this, mPhone.getText().toString())) {
                    toast("手机号格式不正确");
                } else {
                    WHelperUtil.initHttpYzms(this, mPhone.getText().toString(), mBtnCode, mLine);
                }
                break;
            case R.id.m_determine:
                // Confirm repeats the format check, because the number may have been edited after
                // a code was requested.
                if (!WHelperUtil.isMobileRight(BingPhoneActivity.this, mPhone.getText().toString())) {
                    toast("手机号格式不正确");
                } else {
                    // Only emptiness is checked here; whether the code is correct is decided by
                    // the server reply handled in getDate.
                    if (mCode.getText().length() == 0) {
                        toast("请填写验证码");
                    } else {
                        getDate();
                    }
                }
                break;
        }
    }

    /**
     * Posts the user id, token, typed phone and code to the editPhone endpoint, with mLine passed
     * to the client both when the instance is created and as the request's view.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(
                this, BaseBean.class, mLine, false,
                new IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean response, LoadingAndRetryManager monitor) {
                        // The code is compared as the string "200"; success toasts through the
                        // static BaseActivity.toast before finish, while any other code toasts
                        // with this activity as context and keeps the screen open.
                        if (response.getCode().equals("200")) {
                            BaseActivity.toast(response.getMsg());
                            finish();
                        } else {
                            AhTost.toast(BingPhoneActivity.this, response.getMsg());
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager monitor) {
                        // Transport failures show no toast; the user only sees the monitor's retry
                        // state.
                        monitor.showRetry();
                    }
                }).post("https://api.app.example/api/Set/editPhone",
                W_RequestParams.changePhone(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), mPhone.getText().toString(), mCode.getText().toString()), false);
    }
}
