/*
 * Shows one event's detail page in a web view and lets the user join it, favorite it or share it.
 * initView reads the event id and a type flag from the launching intent, sets up the join button,
 * loads the page, then fires the certification query (getDate) and the favorite-status query
 * (isCollect). Their responses land in the string fields isRenzheng and isCollect, which onClick
 * reads later to choose between the join screen and a certification popup, and between the two
 * favorite requests. A user id of "-1" marks a signed-out user, who gets a login dialog instead of
 * joining or favoriting; a signed-in user's completed share is reported to the server through the
 * share listener.
 */
package com.velrerio.gala.event;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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

import com.example.zhouwei.library.CustomPopWindow;
import com.velrerio.gala.R;
import com.velrerio.gala.event.bean.ActivityRenZhengBean;
import com.velrerio.gala.event.bean.EventDetailsCollectBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.login.activity.LoginActivity;
import com.velrerio.gala.my.activity.MyRenZhengActivity;
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.my.bean.UpIconBean;
import com.velrerio.gala.utils.ButtonUtils;
import com.velrerio.gala.utils.ShareSDKUtils;
import com.velrerio.gala.view.ProgressWebview;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogUtils;

import java.util.HashMap;

/*
* 活动详情
*/
@AhView(R.layout.activity_huo_dong_details)
public class HuoDongDetailsActivity extends BaseActivity{

    //返回
    @InjectView(R.id.m_return)
    ImageView mReturn;
    //标题
    @InjectView(R.id.title)
    TextView title;
    //分享
    @InjectView(R.id.m_right)
    ImageView mRight;
    //webview
    @InjectView(R.id.m_webView)
    ProgressWebview mWebview;
    //参加活动
    @InjectView(R.id.m_go_join)
    TextView mGoJoin;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_collect_ff)
    ImageView mCollectFf;
    @InjectView(R.id.m_sgs)
    LinearLayout mSgs;
    /**
     * Reused for every screen this activity launches.
     */
    private Intent mIntent;
    /**
     * Event id from the "id" extra; sent with the page URL and with the favorite, join and share
     * requests.
     */
    private String cid = "";
    /**
     * Only "1" lets join open the join screen; any other value, including this empty start value
     * before getDate's response arrives, shows the certification popup.
     */
    private String isRenzheng = "";
    /**
     * String form of is_collect from the last status response; it picks the favorite icon and
     * which favorite request a tap sends.
     */
    private String isCollect = "0";
    private String type = "";
    /**
     * Static, so it is shared by every instance; the popup buttons dismiss whichever popup was
     * stored last.
     */
    private static CustomPopWindow codePopWindow;
    /**
     * The share callbacks post their work through this handler instead of running it directly in
     * the callback.
     */
    private static Handler mHandler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the bound views, so it runs after super.onCreate.
        initView();
    }

    private void initView() {
        title.setText("活动详情");
        cid = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        getDate();
        // A type of "1" disables the button, gives it the lighter blue and labels it as ended
        // ("活动已结束"); any other value enables it with the sign-up label ("报名参加").
        if (type.equals("1")){
            mGoJoin.setEnabled(false);
            mGoJoin.setBackgroundColor(0XFF9FD4FF);
            mGoJoin.setText("活动已结束");
        }else {
            mGoJoin.setEnabled(true);
            mGoJoin.setBackgroundColor(0XFF2B9FFF);
            mGoJoin.setText("报名参加");
        }
        // The page gets the user id as uid and the event id as tid.
        mWebview.loadUrl("https://api.eventapp.example/api/details/activity_details?uid="+ UserInfoUtils.getId(HuoDongDetailsActivity.this)+"&tid="+cid);
        // Favorite status is fetched here and after each favorite change, but not on resume.
        isCollect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the refresh for signed-out users, so returning from login or certification
        // refetches isRenzheng. Because onResume also follows onCreate, a signed-in user's first
        // visit sends this request twice.
        if (!UserInfoUtils.getId(HuoDongDetailsActivity.this).equals("-1")){
            getDate();
        }
    }

    /**
     * Posts the user id and token; a "200" reply stores is_renzheng, any other code shows the
     * server's message. Network failures are ignored, so isRenzheng keeps its previous value.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(HuoDongDetailsActivity.this, ActivityRenZhengBean.class, mLine, false, new IUpdateUI<ActivityRenZhengBean>() {
                    @Override
                    public void update(ActivityRenZhengBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!bean.getCode().equals("200")) {
                            AhTost.toast(HuoDongDetailsActivity.this, bean.getMsg());
                        } else {
                            // Appending "" turns the value into text whatever its type, e.g. 1
                            // becomes "1" for the comparison in onClick.
                            isRenzheng = bean.getData().getIs_renzheng()+"";
                        }
                    }
                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                }).post("https://api.eventapp.example/api/activity/enter", W_RequestParams.index(UserInfoUtils.getId(HuoDongDetailsActivity.this), UserInfoUtils.getUserToken(HuoDongDetailsActivity.this)),true,false);
    }
    /**
     * Posts the user id, token and cid; on "200" the icon becomes event_collect when is_collect is
     * "1" and event_details_ok for any other value.
     */
    private void isCollect() {
        AsyHttpClicenUtils.getNewInstance(mSgs)
                .asyHttpClicenUtils(HuoDongDetailsActivity.this, EventDetailsCollectBean.class, mSgs, false, new IUpdateUI<EventDetailsCollectBean>() {
                    @Override
                    public void update(EventDetailsCollectBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!bean.getCode().equals("200")) {
                            AhTost.toast(HuoDongDetailsActivity.this, bean.getMsg());
                        } else {
                            isCollect = bean.getData().getIs_collect()+"";
                            if (isCollect.equals("1")){
                                mCollectFf.setImageResource(R.mipmap.event_collect);
                            }else {
                                mCollectFf.setImageResource(R.mipmap.event_details_ok);
                            }
                        }
                    }
                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                }).post("https://api.eventapp.example/api/activity/is_collect", W_RequestParams.huoCollect(UserInfoUtils.getId(HuoDongDetailsActivity.this), UserInfoUtils.getUserToken(HuoDongDetailsActivity.this),cid),true,false);
    }
    /**
     * Shows the certification prompt centered in the window, anchored to mGoJoin, with the
     * background dimmed to 0.7; outside touches do not close it, so only its two buttons do.
     */
    private void obtPopWindow() {
        // 设置布局文件
        View view = LayoutInflater.from(this).inflate(R.layout.pop_renzheng, null);
        codePopWindow =new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .enableOutsideTouchableDissmiss(false)// 是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .create()
                .showAtLocation(mGoJoin, Gravity.CENTER, 0, 0);
        //取消
        ImageView mCancels = view.findViewById(R.id.m_cancle);
        //去认证
        Button mCheckBtns = view.findViewById(R.id.m_go_renzheng);
        // Dismisses the popup before opening the certification screen; onResume refetches
        // isRenzheng on return.
        mCheckBtns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
                mIntent = new Intent(HuoDongDetailsActivity.this, MyRenZhengActivity.class);
                startActivity(mIntent);
            }
        });
        //取消
        mCancels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codePopWindow.dissmiss();
            }
        });
    }
    /**
     * The click listeners set by the view injector also call this method; the switch dispatches on
     * the clicked view's id.
     */
    @OnClick({2131296683, 2131296522, 2131296552, 2131296684})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_collect_ff:
                // Signed out: the right button ("登录") opens LoginActivity with type "1", and the
                // left button does nothing.
                if (UserInfoUtils.getId(HuoDongDetailsActivity.this).equals("-1")){
                    new DialogUtils(HuoDongDetailsActivity.this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            mIntent=new Intent(HuoDongDetailsActivity.this, LoginActivity.class);
                            mIntent.putExtra("type","1");
                            startActivity(mIntent);
                        }
                        @Override
                        public void doClickLeft() {
                        }
                    };
                }else{
                    // Taps repeated in quick succession on this id are dropped, so one burst sends
                    // one request.
                    if (!ButtonUtils.isFastDoubleClick(R.id.m_collect_ff)){
                        // The choice follows isCollect from the last status response; after either
                        // request succeeds, isCollect() re-queries so the field and icon match the
                        // server.
                        if (isCollect.equals("1")){
                            shoucang();
                        }else {
                            cancle();
                        }
                    }
                }
                break;
            case R.id.m_return:
                //返回
                finish();
                break;
            case R.id.m_right:
                //分享
                if (UserInfoUtils.getId(this).equals("-1")){
                    ShareSDKUtils.getInstance(this);
                    ShareSDKUtils.useDefaultGUI("分享你的精彩", "有你的旮旯更精彩", "", "https://api.sharepage.example/Api/Active/" + "rescueShare",null);
                }else {
                    ShareSDKUtils.getInstance(this);
                    ShareSDKUtils.useDefaultGUI("分享你的精彩", "有你的旮旯更精彩", "", "https://api.sharepage.example/Api/Active/" + "rescueShare",defaultShareListner);
                }

                break;
            case R.id.m_go_join:
                //参加
                if (UserInfoUtils.getId(this).equals("-1")){
                    new DialogUtils(HuoDongDetailsActivity.this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            mIntent=new Intent(HuoDongDetailsActivity.this, LoginActivity.class);
                            mIntent.putExtra("type","1");
                            startActivity(mIntent);
                        }
                        @Override
                        public void doClickLeft() {
                        }
                    };
                }else {
                    // With isRenzheng "1" the join screen opens with the event id; any other
                    // value, including the empty value before getDate answers, shows the
                    // certification popup.
                    if (isRenzheng.equals("1")){
                        mIntent = new Intent(HuoDongDetailsActivity.this, HuoDongJoinActivity.class);
                        mIntent.putExtra("id",cid);
                        startActivity(mIntent);
                    }else {
                        obtPopWindow();
                    }
                }


                break;
        }
    }

    /**
     * Posts the ids and cid to the collect endpoint and shows the server's message on either
     * outcome; only on "200" does it refresh favorite status. Network failures are silent.
     */
    private void shoucang() {
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(HuoDongDetailsActivity.this, UpIconBean.class, mLine, false, new IUpdateUI<UpIconBean>() {
                    @Override
                    public void update(UpIconBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!bean.getCode().equals("200")) {
                            AhTost.toast(HuoDongDetailsActivity.this, bean.getMsg());
                        } else {
                            AhTost.toast(HuoDongDetailsActivity.this, bean.getMsg());
                            isCollect();
                        }
                    }
                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                }).post("https://api.eventapp.example/api/collect/collect", W_RequestParams.shoucang(UserInfoUtils.getId(HuoDongDetailsActivity.this), UserInfoUtils.getUserToken(HuoDongDetailsActivity.this),cid,"3"),false);
    }

    /**
     * Same flow as shoucang against the nocollect endpoint; a network failure here shows the retry
     * view of the loading manager tied to mLine.
     */
    private void cancle() {
            AsyHttpClicenUtils.getNewInstance(mLine)
                    .asyHttpClicenUtils(HuoDongDetailsActivity.this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
                        @Override
                        public void update(BaseBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                            if (!bean.getCode().equals("200")) {
                                AhTost.toast(HuoDongDetailsActivity.this, bean.getMsg());
                            } else {
                                AhTost.toast(HuoDongDetailsActivity.this, bean.getMsg());
                                isCollect();
                            }

                        }

                        @Override
                        public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {
                            loadingAndRetryManager.showRetry();
                        }
                    }).post("https://api.eventapp.example/api/collect/nocollect", W_RequestParams.cancleCollect(UserInfoUtils.getId(HuoDongDetailsActivity.this),UserInfoUtils.getUserToken(HuoDongDetailsActivity.this),cid,"3"),false);

    }


    /**
     * Reports a completed share with the ids and cid; the server's message is shown whether or not
     * the code is "200", and network failures are silent.
     */
    private void share() {
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(HuoDongDetailsActivity.this, UpIconBean.class, mLine, false, new IUpdateUI<UpIconBean>() {
                    @Override
                    public void update(UpIconBean bean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!bean.getCode().equals("200")) {
                            AhTost.toast(HuoDongDetailsActivity.this, bean.getMsg());
                        } else {
                            AhTost.toast(HuoDongDetailsActivity.this, bean.getMsg());
                        }
                    }
                    @Override
                    public void sendFail(ExceptionType type, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                }).post("https://api.eventapp.example/api/task/task_share", W_RequestParams.shareBack(UserInfoUtils.getId(HuoDongDetailsActivity.this),UserInfoUtils.getUserToken(HuoDongDetailsActivity.this),cid,"3"),false);
    }

    /**
     * Each callback hands its work to mHandler: completion calls share(), while an error or a
     * cancel shows a short toast ("分享失败" failed, "分享已取消" cancelled).
     */
    private PlatformActionListener defaultShareListner = new PlatformActionListener() {
        //分享完成
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    share();
                }

            });
        }

        //分享错误
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HuoDongDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                }

            });
        }

        //分享取消
        @Override
        public void onCancel(Platform platform, int i) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(HuoDongDetailsActivity.this, "分享已取消", Toast.LENGTH_SHORT).show();
                }

            });
        }
    };
}
