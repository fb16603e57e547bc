/*
 * Binds a phone number to the current account. One button checks the number's format and asks
 * WHelperUtil.initHttpYzms to send an SMS code. The other button posts the number, the code and
 * the stored user id. On a "200" reply the returned uid and token overwrite the stored ones. If
 * is_phone is "0", NewPassActivity is opened with the same type so the user can set a password.
 * Otherwise the screen closes or restarts MainActivity, as type decides. The back arrow and back
 * key are disabled until binding succeeds.
 */
package com.velrerio.gala.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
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
import com.velrerio.gala.login.bean.PhonesetBean;
import com.velrerio.gala.utils.WHelperUtil;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_other_login_bing_phone)
public class OtherLoginBingPhoneActivity extends BaseActivity {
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
    @InjectView(R.id.m_btn_code)
    Button mBtnCode;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    private Intent mIntent;
    /**
     * Forwarded unchanged to NewPassActivity, so both screens choose the same exit after their own
     * step.
     */
    private String type="1";//1 否则是首页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mReturn.setVisibility(View.GONE);
        title.setText("手机号绑定");
        // Falls back to "1" when the extra is absent, so the type.equals calls in the reply
        // handler never see null.
        type=getIntent().getStringExtra("type");
        if (type==null){
            type="1";
        }
    }
    @OnClick({R.id.m_btn_code, R.id.m_determine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_btn_code:
                // The format is checked before any code is requested, so a malformed number never
                // triggers the request.
                if (!WHelperUtil.isMobileRight(this, mPhone.getText().toString())) {
                    toast("手机号格式不正确");
                    return;
                }
                WHelperUtil.initHttpYzms(OtherLoginBingPhoneActivity.this,mPhone.getText().toString(),mBtnCode,mLine);
                break;
            case R.id.m_determine:
                // The number is checked again here because it may have been edited after the code
                // was sent.
                if (!WHelperUtil.isMobileRight(this, mPhone.getText().toString())) {
                    toast("手机号格式不正确");
                    return;
                }
                // Only emptiness is checked. Any non-empty code is sent exactly as typed.
                if (mCode.getText().length() == 0) {
                    toast("请填写验证码");
                    return;
                }
                getDate();
                break;
        }
    }
    private void getDate() {
        // The request carries the user id stored before this call. The reply's uid and token
        // replace it only on a "200" reply.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, PhonesetBean.class, mLine, false,new IUpdateUI<PhonesetBean>(){
            @Override
            public void update(PhonesetBean list, LoadingAndRetryManager loadingAndRetryManager) {
                if (list.getCode().equals("200")){
                    toast(list.getMsg());
                    // The credentials are saved before NewPassActivity starts, because that screen
                    // reads this uid and token from UserInfoUtils when it posts the password.
                    if (list.getData().getIs_phone().equals("0")){
                        // Concatenating with the empty string turns the uid into the String form
                        // that setId takes.
                        UserInfoUtils.setId(OtherLoginBingPhoneActivity.this,""+list.getData().getUid());
                        UserInfoUtils.setUserToken(OtherLoginBingPhoneActivity.this,list.getData().getToken());
                        mIntent=new Intent(OtherLoginBingPhoneActivity.this,NewPassActivity.class);
                        mIntent.putExtra("type",type);
                        startActivity(mIntent);
                        finish();
                    }else {
                        // Both branches store the same credentials. They differ only in where the
                        // user goes next.
                        UserInfoUtils.setId(OtherLoginBingPhoneActivity.this,""+list.getData().getUid());
                        UserInfoUtils.setUserToken(OtherLoginBingPhoneActivity.this,list.getData().getToken());
                        if(type.equals("1")){
                            finish();
                        }else {
                            // Finishes the old MainActivity before starting a fresh one at index
                            // 0, so the two instances do not stack.
                            MainActivity.mainActivity.finish();
                            mIntent=new Intent(OtherLoginBingPhoneActivity.this,MainActivity.class);
                            mIntent.putExtra("index",0);
                            startActivity(mIntent);
                            finish();
                        }
                    }
                }else {
                    // A non-200 reply leaves the stored credentials untouched and shows only the
                    // server's message.
                    AhTost.toast(OtherLoginBingPhoneActivity.this,list.getMsg());
                }
            }


            @Override
            public void sendFail(ExceptionType exception, LoadingAndRetryManager loadingAndRetryManager) {
                // On failure the loading manager shows its retry view over mLine.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.shop.example/api/login/bind_phone",W_RequestParams.changeOtherPhone(UserInfoUtils.getId(this),mPhone.getText().toString(),
                mCode.getText().toString()),false);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes only the down event of the back key, so the screen cannot be dismissed that
        // way. Other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            toast("请绑定手机号");
           return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
