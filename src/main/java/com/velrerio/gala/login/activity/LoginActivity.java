/*
 * Login screen that signs a user in either with phone and password or through QQ, WeChat or Weibo
 * via ShareSDK, then stores the returned uid and token with UserInfoUtils. Password path: the
 * m_determine click calls login(), which posts both fields, and its update callback stores the
 * credentials. Social path: a platform button calls doAuthorize. ShareSDK reports back through
 * onComplete, onError or onCancel, which queue messages through UIHandler to handleMessage. On
 * MSG_LOGIN it reads the platform profile and calls loginAter. Both success paths read the type
 * field set in onCreate to decide between simply finishing and restarting MainActivity.
 */
package com.velrerio.gala.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.mob.tools.utils.UIHandler;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.home.bean.OtherLoginBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.login.bean.RegisterBean;
import com.velrerio.gala.my.activity.OtherLoginBingPhoneActivity;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

import java.util.HashMap;

@AhView(R.layout.activity_login)
public class LoginActivity extends BaseActivity implements Handler.Callback, PlatformActionListener {
    /**
     * Codes that handleMessage switches on; they must stay distinct. The callbacks in this class
     * queue MSG_LOGIN, MSG_AUTH_CANCEL and MSG_AUTH_ERROR.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    @InjectView(R.id.m_close)
    ImageView mClose;
    @InjectView(R.id.m_login)
    TextView mLogin;
    @InjectView(R.id.m_phone)
    EditText mPhone;
    @InjectView(R.id.m_pass)
    EditText mPass;
    @InjectView(R.id.m_code_login)
    TextView mCodeLogin;
    @InjectView(R.id.m_forget_pass)
    TextView mForgetPass;
    @InjectView(R.id.m_determine)
    Button mDetermine;
    @InjectView(R.id.m_qq)
    ImageView mQq;
    @InjectView(R.id.m_weixin)
    ImageView mWeixin;
    @InjectView(R.id.m_weibo)
    ImageView mWeibo;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_line1)
    LinearLayout mLine1;
    /**
     * One intent field is reused by every navigation branch and is overwritten each time.
     */
    private Intent mIntent;
    /**
     * Navigation mode read by both success handlers: "1" means just close this screen, any other
     * value means rebuild MainActivity.
     */
    private String type = "1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the caller sent no "type", so the fallback below keeps
        // the later type.equals calls from throwing.
        type = getIntent().getStringExtra("type");
        if (type==null){
            type="1";
        }
    }

    /**
     * Only plat travels in the message. handleMessage later reads the profile back from
     * plat.getDb(), and this activity is passed to UIHandler as the callback that receives the
     * message.
     */
    private void login(String platName, Platform plat, HashMap<String, Object> userInfo) {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every branch returns false after its work. MSG_LOGIN is the only branch that does more
        // than show a toast.
        switch (msg.what) {
            case MSG_USERID_FOUND: {
                Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_LOGIN: {
                Platform plat = (Platform) msg.obj;
                // These values come from the platform's local database, filled in by the
                // authorization that just completed.
                String userId = plat.getDb().getUserId();
                String userGender = plat.getDb().getUserGender();
                String userIcon = plat.getDb().getUserIcon();
                String userName = plat.getDb().getUserName();
                String loginType = plat.getDb().getPlatformNname();
                String sex = "1";
                // Concatenating with "" turns a null id into the text "null", so a string is
                // always sent. loginType+"" below does the same and keeps type.equals from
                // throwing.
                userId = userId+"";
                // Only "m" gives sex "1". Any other value, including null or "f", gives "2", so
                // the initial "1" is always overwritten.
                if ("m".equals(userGender)){
                    sex = "1";
                }else {
                    sex = "2";
                }
                // platform code sent to the server: 1 QQ, 3 Wechat, 2 others
                String type = loginType+"";
                if (type.equals("QQ")){
                    type = "1";
                }else if (type.equals("Wechat")){
                    type = "3";
                }else {
                    type = "2";
                }
                String mLoginText = plat.getDb().getPlatformNname()+"";
                loginAter(userName,sex,userIcon,userId,type);

                // The platform name is formatted into the logining string resource.
                toast( getString(R.string.logining, mLoginText));
            }
            break;
            case MSG_AUTH_CANCEL: {
                toast( "授权操作已取消");
            }
            break;
            case MSG_AUTH_ERROR: {
                toast( "授权操作遇到错误，请阅读Logcat输出");
            }
            break;
            case MSG_AUTH_COMPLETE: {
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                toast( "授权成功，正在跳转登录操作…");
            }
            break;
        }
        return false;
    }

    @OnClick({R.id.m_close, R.id.m_login, R.id.m_code_login, R.id.m_forget_pass, R.id.m_determine, R.id.m_qq, R.id.m_weixin, R.id.m_weibo})
    public void onClick(View view) {
        // m_close just finishes. m_login opens RegisterActivity and also finishes this screen,
        // while the code-login and forgot-password screens leave it on the back stack.
        switch (view.getId()) {
            case R.id.m_close:
                finish();
                break;
            case R.id.m_login:
                mIntent = new Intent(this, RegisterActivity.class);
                startActivity(mIntent);
                finish();
                break;
            case R.id.m_code_login:
                mIntent = new Intent(this, CodeActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_forget_pass:
                mIntent = new Intent(this, ForgetPassActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_determine:
                login();
                break;
            case R.id.m_qq:
                // Each social branch clears the stored account first, so the isAuthValid check in
                // doAuthorize normally fails and showUser starts a fresh authorization instead of
                // reusing an old one.
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.removeAccount(true);
                doAuthorize(qq);
                break;
            case R.id.m_weibo:
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.removeAccount(true);
                doAuthorize(wechat);
                break;
            case R.id.m_weixin:
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                sina.removeAccount(true);
                doAuthorize(sina);
                break;
        }
    }
    /**
     * A null platform is ignored. Registering this activity as the listener is what routes results
     * to onComplete, onError and onCancel. If authorization is still valid, the account is cleared
     * and the method returns without calling showUser.
     */
    public void doAuthorize(Platform plat) {
        if (plat != null) {
            plat.setPlatformActionListener(this);
            if(plat.isAuthValid()) {
                plat.removeAccount(true);
                return;
            }
            plat.showUser(null);
        }
    }
    private void login() {
        // mLine is the host for the loading and retry state. The request body is built from the
        // current text of mPhone and mPass at the moment of the click.
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, RegisterBean.class, mLine, false, new IUpdateUI<RegisterBean>() {
            @Override
            public void update(RegisterBean data, LoadingAndRetryManager loadingAndRetryManager) {
                // Any code other than "200" shows the server message and leaves the user on this
                // screen with nothing stored.
                if (!data.getCode().equals("200")) {
                    AhTost.toast(LoginActivity.this, data.getMsg());
                    return;
                }
                // The uid and token are stored before navigating, so the next screen can already
                // read them.
                UserInfoUtils.setId(LoginActivity.this,data.getData().getUid());
                UserInfoUtils.setUserToken(LoginActivity.this,data.getData().getToken());
                AhTost.toast(LoginActivity.this,data.getMsg());
                // With type "1" the activity simply finishes, returning to whichever screen opened
                // it.
                if (type.equals("1")){
                    finish();
                }else {
                    // Replaces the running MainActivity with a fresh one on index 0.
                    // MainActivity.mainActivity must be set at this point.
                    MainActivity.mainActivity.finish();
                    mIntent = new Intent(LoginActivity.this, MainActivity.class);
                    mIntent.putExtra("index",0);
                    startActivity(mIntent);
                    finish();
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                // A transport failure shows the retry view inside mLine and does not toast.
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.service.example/api/Login/passwordLogin", W_RequestParams.login(mPhone.getText().toString(),mPass.getText().toString()),true,false);
    }
    @Override
    public void onComplete(Platform plat, int i, HashMap<String, Object> hashMap) {
        // The platform name, the action code and the profile map are all passed on, but login only
        // forwards the platform.
        login(plat.getName(), plat, hashMap);
    }

    @Override
    public void onError(Platform plat, int i, Throwable throwable) {
        // 8: fetching user info
        if (i == 8) {
            // Only action code 8 produces a user-facing message. The stack trace below is printed
            // for every error.
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        throwable.printStackTrace();
    }

    @Override
    public void onCancel(Platform plat, int i) {
        // Cancellations of any action other than 8 are silently dropped.
        if (i == 8) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }
    private void loginAter(String name,String sex,String img,String id,String lotype) {
        // Posts the social profile, using mLine1 as the host for the loading and retry state. A
        // data type of "0" sends the user to bind a phone: only the uid is stored, with no token,
        // and OtherLoginBingPhoneActivity opens with type "2". Any other type stores uid and token
        // and then follows the same close-or-restart rule as the password login.
        AsyHttpClicenUtils.getNewInstance(mLine1).asyHttpClicenUtils(this, OtherLoginBean.class, mLine1, false, new IUpdateUI<OtherLoginBean>() {
            @Override
            public void update(OtherLoginBean data, LoadingAndRetryManager loadingAndRetryManager) {
                if (!data.getCode().equals("200")) {
                    AhTost.toast(LoginActivity.this, data.getMsg());
                    return;
                }
                if (data.getData().getType().equals("0")){
                    // Prefixing "" converts whatever type getUid returns into the String that
                    // setId takes.
                    UserInfoUtils.setId(LoginActivity.this,""+data.getData().getUid());
                    mIntent = new Intent(LoginActivity.this, OtherLoginBingPhoneActivity.class);
                    mIntent.putExtra("type","2");
                    startActivity(mIntent);
                    finish();
                }else {
                    UserInfoUtils.setId(LoginActivity.this,""+data.getData().getUid());
                    UserInfoUtils.setUserToken(LoginActivity.this,data.getData().getToken());
                    if (type.equals("1")){
                        finish();
                    }else {
                        MainActivity.mainActivity.finish();
                        mIntent = new Intent(LoginActivity.this, MainActivity.class);
                        mIntent.putExtra("index",0);
                        startActivity(mIntent);
                        finish();
                    }
                }

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                loadingAndRetryManager.showRetry();
            }
        }).post("https://api.service.example/api/login/three_login", W_RequestParams.loginThree(name,sex,img,id,lotype),true,false);
    }
}
