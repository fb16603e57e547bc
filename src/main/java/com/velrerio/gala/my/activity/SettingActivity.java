/*
 * Settings screen that shows the current cache size, opens a set of info pages, clears the cache
 * after a confirm dialog, and logs the user out through a server call. The layout comes from the
 * AhView annotation, and initView reads the injected fields, so they must be bound by the time
 * onCreate calls it. A single onClick switches on the view id for every row. logout posts the user
 * id and token and, on success, wipes local user data and cookies and returns to MainActivity.
 */
package com.velrerio.gala.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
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
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.DataCleanManager;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogUtils;

@AhView(R.layout.activity_setting)
public class SettingActivity extends MySwipeBackActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_user_xieyi)
    LinearLayout mUserXieyi;
    @InjectView(R.id.m_set_kefu)
    LinearLayout mSetKefu;
    @InjectView(R.id.m_set_fankui)
    LinearLayout mSetFankui;
    @InjectView(R.id.m_set_wenti)
    LinearLayout mSetWenti;
    @InjectView(R.id.m_set_about_us)
    LinearLayout mSetAboutUs;
    @InjectView(R.id.m_size)
    TextView mSize;
    @InjectView(R.id.m_set_clear)
    LinearLayout mSetClear;
    @InjectView(R.id.m_exit_login)
    TextView mExitLogin;
    /**
     * Reused for every navigation target. It holds only the last Intent started and carries no
     * state between clicks.
     */
    private Intent mIntent;
    @InjectView(R.id.m_line)
    LinearLayout mLine;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("设置");
        try {
            // The size string is compared as text: exactly "0K" hides the label, and any other
            // value is shown as returned, read a second time for display. If reading the size
            // throws, the label keeps whatever the layout gave it.
            if (DataCleanManager.getTotalCacheSize(getApplicationContext()).equals("0K")) {
                mSize.setVisibility(View.GONE);
            } else {
                mSize.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each case opens the activity named in its Intent. The clear row asks for confirmation first,
     * the exit button logs out, and the return icon only closes this screen.
     */
    @OnClick({R.id.m_set_about_us, R.id.m_set_fankui, R.id.m_set_kefu, R.id.m_set_wenti, R.id.m_user_xieyi, R.id.m_set_clear, R.id.m_exit_login, R.id.m_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_set_about_us:
                mIntent=new Intent(this,FanKuiActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_set_fankui:
                mIntent=new Intent(this,UserXieyiActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_set_kefu:
                mIntent = new Intent(this,SafeCenterActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_set_wenti:
                mIntent = new Intent(this,WenTiActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_user_xieyi:
                mIntent=new Intent(this,InformationActivity.class);
                startActivity(mIntent);
                break;
            case R.id.m_set_clear:
                // Nothing is called on the dialog after construction. Only the right-hand button
                // acts; the left-hand one does nothing.
                new DialogUtils(this, "清除缓存", "是否清除缓存", "","取消", "确定"){

                    @Override
                    public void doClickRight() {
                        BaseActivity.toast("清除成功");
                        // After clearing, the label is hidden rather than refilled, which matches
                        // the "0K" case in initView.
                        DataCleanManager.clearAllCache(SettingActivity.this.getApplicationContext());
                        mSize.setVisibility(View.GONE);                    }

                    @Override
                    public void doClickLeft() {

                    }
                };
                break;
            case R.id.m_exit_login:
                logout();
                break;
            case R.id.m_return:
                finish();
                break;
        }
    }
    private void logout() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {

            @Override
            public void update(BaseBean baseBean, LoadingAndRetryManager loadingAndRetryManager) {
                // Success is the literal code "200". Any other code only shows the server message,
                // and the local session is kept.
                if (baseBean.getCode().equals("200")) {
                    AhTost.toast(SettingActivity.this, baseBean.getMsg());
                    // finish only marks the activity to close, so the lines below still run. User
                    // info and cookies are removed before MainActivity starts, and MainActivity
                    // gets index 0 as an extra.
                    finish();
                    UserInfoUtils.clearAll(SettingActivity.this);
                    CookieManager.getInstance().removeAllCookie();
                    mIntent = new Intent(SettingActivity.this, MainActivity.class);
                    mIntent.putExtra("index", 0);
                    startActivity(mIntent);
                } else {
                    AhTost.toast(SettingActivity.this, baseBean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.app.example/api/Set/logout", W_RequestParams.index(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this)), false);
    }
}
