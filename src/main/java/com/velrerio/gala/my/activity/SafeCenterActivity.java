/*
 * Shows the user's account-security screen. On creation it requests the security status, fills the
 * phone and identity-verification labels from the reply, and routes taps on each row to another
 * screen. loadStatus is the only writer of phone and is_ren and onClick reads them, so a tap
 * before the reply lands acts on the defaults "" and 0. The phone row chooses between binding and
 * changing by reading back the label text that update wrote, which ties the two methods to the
 * same literal.
 */
package com.velrerio.gala.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.velrerio.gala.my.bean.SafeCenterBean;
import com.velrerio.gala.utils.WHelperUtil;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;

@AhView(R.layout.activity_safe_center)
public class SafeCenterActivity extends MySwipeBackActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_pass_text)
    TextView mPassText;
    @InjectView(R.id.m_safe_login_pass)
    LinearLayout mSafeLoginPass;
    @InjectView(R.id.m_isgone)
    ImageView mIsgone;
    @InjectView(R.id.m_authentication)
    TextView mAuthentication;
    @InjectView(R.id.m_safe_authentication)
    LinearLayout mSafeAuthentication;
    @InjectView(R.id.m_phone_num)
    TextView mPhoneNum;
    @InjectView(R.id.m_safe_phone)
    LinearLayout mSafePhone;
    @InjectView(R.id.m_email_num)
    TextView mEmailNum;
    @InjectView(R.id.m_safe_email)
    LinearLayout mSafeEmail;
    @InjectView(R.id.m_qq_num)
    TextView mQqNum;
    @InjectView(R.id.m_safe_qq)
    LinearLayout mSafeQq;
    @InjectView(R.id.m_wechat_num)
    TextView mWechatNum;
    @InjectView(R.id.m_safe_wechat)
    LinearLayout mSafeWechat;
    @InjectView(R.id.m_weibo_num)
    TextView mWeiboNum;
    @InjectView(R.id.m_safe_weibo)
    LinearLayout mSafeWeibo;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    /**
     * phone and is_ren hold the last response from loadStatus. Until that response arrives they stay
     * "" and 0.
     */
    private Intent mIntent;
    private String phone = "";
    private int is_ren=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences title, and loadStatus dereferences mLine. Both must already be set
        // by the injector before this call.
        initView();
    }

    private void initView() {
        title.setText("安全中心");
        loadStatus();
    }
    private void loadStatus() {

        // Posts the user id and token built by W_RequestParams.index. mLine is given to the helper
        // both when getting the instance and as the view argument, and the reply is parsed into
        // SafeCenterBean before update runs.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, SafeCenterBean.class, mLine, false, new IUpdateUI<SafeCenterBean>() {

            @Override
            public void update(SafeCenterBean baseBean, LoadingAndRetryManager loadingAndRetryManager) {
                // Only code "200" updates state. Any other code leaves phone, is_ren and the
                // labels as they were.
                if (baseBean.getCode().equals("200")) {
                    phone = baseBean.getData().getPhone();
                    is_ren=baseBean.getData().getIs_card();
                    // is_phone drives the phone label. A value of 0 shows the unbound text that
                    // onClick later compares against; otherwise the stored phone is passed to
                    // WHelperUtil.getStarString with 3 and 7.
                    if (baseBean.getData().getIs_phone()==0){
                        mPhoneNum.setText("未绑定");
                    }else {
                        mPhoneNum.setText(WHelperUtil.getStarString(phone, 3, 7));
                    }

                    // The mIsgone icon is shown only when is_card is non-zero, matching the
                    // verified label. is_ren keeps this same value for onClick.
                    if (baseBean.getData().getIs_card()==0){
                        mAuthentication.setText("未认证");
                        mIsgone.setVisibility(View.GONE);
                    }else {
                        mAuthentication.setText("已认证");
                        mIsgone.setVisibility(View.VISIBLE);
                    }
                } else {
                    // code 500: the session is no longer valid
                    if ((baseBean.getCode()+"").equals("500")) {
                        UserInfoUtils.clearAll(SafeCenterActivity.this);
                    }
                    // The server message is shown for every non-200 code, including after the user
                    // data is cleared for 500.
                    AhTost.toast(SafeCenterActivity.this, baseBean.getMsg());
                }
            }

            // On a failed request nothing runs here, so the labels, phone and is_ren keep their
            // previous values.
            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.demo-app.example/api/set/center", W_RequestParams.index(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }


    /**
     * This receives taps from all eight listeners the injector installs. The annotation lists the
     * same eight ids that the switch handles.
     */
    @OnClick({R.id.m_return, R.id.m_safe_authentication, R.id.m_safe_phone, R.id.m_safe_email, R.id.m_safe_qq, R.id.m_safe_wechat, R.id.m_safe_weibo, R.id.m_safe_login_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_safe_login_pass:
                mIntent=new Intent(SafeCenterActivity.this,UpdatePassActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_safe_authentication:
                // is_ren stays 0 until a 200 reply reports a non-zero is_card, so an early tap
                // opens MyRenZhengActivity. Once verified, a tap only shows a toast.
                if (is_ren==0){
                    mIntent=new Intent(SafeCenterActivity.this,MyRenZhengActivity.class);
                    startActivity(mIntent);
                }else {
                    toast("已实名认证");
                }

                break;
            case R.id.m_safe_phone:
                // Compares the label text with the literal that update writes for an unbound
                // phone. A match opens the binding screen with type "1"; any other text opens
                // ChangePhoneActivity carrying phone, which is "" if no reply has arrived.
                if (mPhoneNum.getText().equals("未绑定")){
                    mIntent=new Intent(SafeCenterActivity.this,OtherLoginBingPhoneActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                }else {
                    mIntent=new Intent(SafeCenterActivity.this,ChangePhoneActivity.class);
                    mIntent.putExtra("phone", phone);
                    startActivity(mIntent);
                }

                break;
            // The email, QQ, WeChat and Weibo rows each start BingDingEmailActivity with no
            // extras.
            case R.id.m_safe_email:
                mIntent=new Intent(SafeCenterActivity.this,BingDingEmailActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_safe_qq:
                mIntent=new Intent(SafeCenterActivity.this,BingDingEmailActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_safe_wechat:
                mIntent=new Intent(SafeCenterActivity.this,BingDingEmailActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_safe_weibo:
                mIntent=new Intent(SafeCenterActivity.this,BingDingEmailActivity.class);
                startActivity(mIntent);
                break;
        }
    }
}
