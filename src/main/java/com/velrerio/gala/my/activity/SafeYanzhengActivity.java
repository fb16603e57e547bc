/*
 * Lets the user confirm a phone number with a code. It shows the number passed in the intent, lets
 * the user request a code and submit one, and moves on to BingPhoneActivity once the server
 * accepts it. phone is read once in onCreate and then used both for the code request and for the
 * check request. Taps arrive through the injector's listeners into onClick, which dispatches by
 * view id.
 */
package com.velrerio.gala.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.utils.WHelperUtil;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_safe_yanzheng)
public class SafeYanzhengActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_phone_num)
    TextView mPhoneNum;
    @InjectView(R.id.m_message_code)
    LinearLayout mMessageCode;
    @InjectView(R.id.m_edt_code)
    EditText mEdtCode;
    @InjectView(R.id.m_btn_code)
    Button mBtnCode;
    @InjectView(R.id.m_get_code)
    RelativeLayout mGetCode;
    @InjectView(R.id.m_no_code)
    TextView mNoCode;
    @InjectView(R.id.m_queding)
    Button mQueding;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    private String phone = "";
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the intent has no "phone" extra, replacing the ""
        // default. That value is then what getStarString and both requests receive.
        phone = getIntent().getStringExtra("phone");
        mPhoneNum.setText(WHelperUtil.getStarString(phone, 3, 7));
        initView();
    }

    private void initView() {
        title.setText("安全验证");
    }

    @OnClick({R.id.m_return, R.id.m_btn_code, R.id.m_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_btn_code:
                // Delegates to WHelperUtil.initHttpYzms with the phone plus the button and mLine
                // views. Nothing in this class records whether a code was requested before
                // confirming.
                WHelperUtil.initHttpYzms(this, phone, mBtnCode, mLine);
                break;
            case R.id.m_queding:
                // Only an empty field is rejected; whitespace or text of any length goes to the
                // server as typed.
                if (mEdtCode.getText().toString().length() == 0) {
                    toast("请填写验证码");
                } else {
                    getCode();
                }
                break;
        }
    }

    private void getCode() {
        // Sends the user id, token, phone and entered code through
        // W_RequestParams.SafeCenterPhone. The code text is read while the post arguments are
        // built, at the moment of the tap.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {

            @Override
            public void update(BaseBean baseBean, LoadingAndRetryManager loadingAndRetryManager) {
                // Finishing after starting BingPhoneActivity removes this screen from the back
                // stack, so Back from the next screen skips it.
                if (baseBean.getCode().equals("200")) {
                    mIntent=new Intent(SafeYanzhengActivity.this,BingPhoneActivity.class);
                    startActivity(mIntent);
                    finish();
                } else {
                    // Any other code leaves the user here with the server message, free to edit
                    // the code and resubmit.
                    AhTost.toast(SafeYanzhengActivity.this, baseBean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // A network failure switches the helper's view to its retry state instead of
                // showing a toast.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.demo-app.example/api/set/checkCode", W_RequestParams.SafeCenterPhone(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), phone,mEdtCode.getText().toString()), false);
    }
}
