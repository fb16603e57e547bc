/*
 * Shows one news article in a web view and builds an interaction bar around it: comment and
 * collect counts, a collect toggle, a comment input panel, sharing and a list of recommended
 * articles. onCreate reads the article id, image and title from the intent, loads the article
 * page, then requests the counts and the recommendations. For a logged-in user it also starts a
 * ten-second countdown whose end requests a reading reward and shows it in a popup. Actions that
 * change server state (collect, uncollect, comment) call getDateInfor again on success, so the
 * counts and isCollect are re-read from the server. The countdown is cancelled when the user opens
 * another article or the comment list, presses back, or the activity is destroyed.
 */
package com.velrerio.gala.home.avtivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.zhouwei.library.CustomPopWindow;
import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.home.bean.JiangliBean;
import com.velrerio.gala.home.bean.TuiListBean;
import com.velrerio.gala.home.bean.ZixuDetailslBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.login.activity.LoginActivity;
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.my.bean.UpIconBean;
import com.velrerio.gala.utils.ButtonUtils;
import com.velrerio.gala.utils.ShareSDKUtils;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.ProgressWebview;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;
import com.zhy.toolsutils.view.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@AhView(R.layout.activity_my_web)
public class MyWebActivity extends MySwipeBackActivity {


    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    ImageView mRight;
    @InjectView(R.id.m_webView)
    ProgressWebview mWebview;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_edt)
    TextView mEdt;
    @InjectView(R.id.m_pinglun_num)
    TextView mPinglunNum;
    @InjectView(R.id.m_pinglun)
    LinearLayout mPinglun;
    @InjectView(R.id.m_collect_img)
    ImageView mCollectImg;
    @InjectView(R.id.m_collect_num)
    TextView mCollectNum;
    @InjectView(R.id.m_collect)
    LinearLayout mCollect;
    @InjectView(R.id.m_no)
    LinearLayout mNo;
    @InjectView(R.id.m_cancle_tx)
    TextView mCancleTx;
    @InjectView(R.id.m_commint_tx)
    TextView mCommintTx;
    @InjectView(R.id.m_titles)
    LinearLayout mTitles;
    @InjectView(R.id.m_edit)
    EditText mEdit;
    @InjectView(R.id.m_yes)
    LinearLayout mYes;
    @InjectView(R.id.m_list_tui)
    ListView mListTui;
    @InjectView(R.id.m_empty1)
    LinearLayout mEmpty1;
    @InjectView(R.id.m_lines)
    LinearLayout mLines;
    /**
     * Static handler on which the share callbacks post their work before showing toasts or
     * starting the share report.
     */
    private static Handler mHandler = new Handler();
    /**
     * Article id from the intent extra "id"; it is appended to the page and share URLs and sent
     * with every request.
     */
    private String cid = "";
    /**
     * Image and title from the intent, used only as share content.
     */
    private String imgs = "", titles = "";
    /**
     * Reading timer; it stays null for a logged-out user, so each cancel call checks for null
     * first.
     */
    private Counts counts = null;
    /**
     * Collect state as the server reports it: "0" means not collected and any other value means
     * collected. The collect button uses it to choose between shoucang and cancle.
     */
    private String isCollect = "0";
    private Intent intent;
    /**
     * Static, so the delayed dismiss in upIcon acts on whichever popup obtPopWindow last created.
     */
    private static CustomPopWindow codePopWindow;
    private CommonAdapter<TuiListBean.DataBean> mApdater1;
    /**
     * Backing list for the recommendation adapter; it is cleared and refilled in place rather than
     * reassigned.
     */
    private ArrayList<TuiListBean.DataBean> tuiList = new ArrayList<>();
    InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        title.setText("资讯详情");
        // A stored id of "-1" marks a logged-out user throughout this class; only logged-in users
        // get the reward countdown.
        if (!(UserInfoUtils.getId(this).equals("-1"))) {
            // Ten seconds in total, ticking once a second; only onFinish does any work.
            counts = new Counts(10 * 1000, 1000);
            if (counts != null) {
                counts.start();
            }
        }
        cid = getIntent().getStringExtra("id");
        imgs = getIntent().getStringExtra("img");
        titles = getIntent().getStringExtra("title");
        // The article page needs only the id; the counts and recommendations come from the
        // separate requests below.
        mWebview.loadUrl("https://api.news-app.example/api/details/details?tid=" + cid);
        getDateInfor();
        tuijianList();
    }

    /**
     * Countdown used as a reading timer: onTick is left empty and onFinish asks the server for the
     * reading reward. If it is cancelled before the ten seconds pass, no reward request is sent.
     */
    private class Counts extends CountDownTimer {

        public Counts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            upIcon();
        }
    }

    /**
     * Fetches the comment count, the collect count and whether this user has collected the
     * article, sending the user id and cid. It runs at start and again after each successful
     * collect, uncollect or comment.
     */
    private void getDateInfor() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, ZixuDetailslBean.class, mLine, false, new IUpdateUI<ZixuDetailslBean>() {
            @Override
            public void update(ZixuDetailslBean bean, LoadingAndRetryManager manager) {
                if (bean.getCode().equals("200")) {
                    mPinglunNum.setText(bean.getData().getCommentNum());
                    mCollectNum.setText(bean.getData().getCollectNum());
                    // Kept for the collect button: "0" shows the plain icon and any other value
                    // the selected one.
                    isCollect = bean.getData().getUserIsCollect();
                    if (isCollect.equals("0")) {
                        mCollectImg.setImageResource(R.mipmap.home_collect);
                    } else {
                        mCollectImg.setImageResource(R.mipmap.home_collect_select);
                    }
                } else {
                    // A "500" code also clears the stored user info through UserInfoUtils; every
                    // non-200 code shows the server message.
                    if (("" + bean.getCode()).equals("500")) {
                        UserInfoUtils.clearAll(MyWebActivity.this);
                    }
                    AhTost.toast(MyWebActivity.this, bean.getMsg());
                }

            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                // The retry view appears through the manager built over mLine.
                manager.showRetry();
            }
        }).post("https://api.news-app.example/api/details/articleInfoNum", W_RequestParams.zixuDetails(UserInfoUtils.getId(this), cid), false);
    }

    /**
     * Loads the recommended articles for cid into the list; its loading and retry state is bound
     * to mLines instead of mLine.
     */
    private void tuijianList() {
        AsyHttpClicenUtils.getNewInstance(mLines).asyHttpClicenUtils(this, TuiListBean.class, mLines, false, new IUpdateUI<TuiListBean>() {
            @Override
            public void update(TuiListBean bean, LoadingAndRetryManager manager) {
                if (bean.getCode().equals("200")) {
                    tuiList.clear();
                    List<TuiListBean.DataBean> data = bean.getData();
                    tuiList.addAll(data);
                    // The adapter is built only on the first successful response; later responses
                    // reuse it and just notify it.
                    if (mApdater1 != null) {
                        mApdater1.notifyDataSetChanged();
                    } else {
                        getGoods_list1();
                    }
                    // After a successful response, an empty result shows mEmpty1 and hides the
                    // list, and a non-empty one does the reverse.
                    if (tuiList == null || tuiList.size() == 0) {
                        mEmpty1.setVisibility(View.VISIBLE);
                        mListTui.setVisibility(View.GONE);
                    } else {
                        mEmpty1.setVisibility(View.GONE);
                        mListTui.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (("" + bean.getCode()).equals("500")) {
                        UserInfoUtils.clearAll(MyWebActivity.this);
                    }
                    AhTost.toast(MyWebActivity.this, bean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                manager.showRetry();
            }
        }).post("https://api.news-app.example/api/details/articleTui", W_RequestParams.zixuTList(UserInfoUtils.getId(this), cid), false, false);
    }

    /**
     * Creates the recommendation adapter over tuiList, attaches it and sets the item click
     * handler; it is called only from tuijianList, the first time data arrives.
     */
    private void getGoods_list1() {
        mApdater1 = new CommonAdapter<TuiListBean.DataBean>(MyWebActivity.this, tuiList, R.layout.item_home_list) {

            @Override
            public void convert(ViewHolder holder, TuiListBean.DataBean bean, int position) {
                holder.setText(R.id.m_title, bean.getArticle_title());
                // Center-crops when possible, shows the default image while loading, and caches
                // both the original and the resized image on disk.
                RequestOptions options = new RequestOptions().optionalCenterCrop().placeholder(R.mipmap.zixun_default).
                        diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(MyWebActivity.this).load(bean.getArticle_thumb()).apply(options).into(((ImageView) holder.getView(R.id.m_home_img)));
                // Author and date are joined by a middle dot, so nickname "writer" and time
                // "10:30" give "writer·10:30".
                holder.setText(R.id.m_name, bean.getNickname() + "·" + bean.getCreate_time());


            }
        };
        mListTui.setAdapter(mApdater1);
        // The list height is set only here, when the adapter is first created.
        SetListHeight.setLvHeight(mListTui, mApdater1, 2);
        mListTui.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the picked article in a new instance of this activity; the "" + prefix
                // turns each value into a string, so a null thumb or title arrives as the text
                // "null".
                Intent intent = new Intent(MyWebActivity.this, MyWebActivity.class);
                intent.putExtra("id", "" + tuiList.get(position).getId());
                intent.putExtra("img", "" + tuiList.get(position).getArticle_thumb());
                intent.putExtra("title", "" + tuiList.get(position).getArticle_title());
                startActivity(intent);
                // Stops this page's timer so its reward request is not sent after the user has
                // moved to the new article.
                if (counts != null) {
                    counts.cancel();
                }
            }
        });

    }

    /**
     * Removes the article from the user's collection with the user id, token and cid. On success
     * it shows the message and calls getDateInfor, which sets isCollect again from the server.
     */
    private void cancle() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean bean, LoadingAndRetryManager manager) {
                if (bean.getCode().equals("200")) {
                    AhTost.toast(MyWebActivity.this, bean.getMsg());
                    getDateInfor();
                } else {
                    AhTost.toast(MyWebActivity.this, bean.getMsg());
                }

            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                manager.showRetry();
            }
        }).post("https://api.news-app.example/api/collect/nocollect", W_RequestParams.cancleCollect(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), cid, "1"), false);
    }

    /**
     * Single handler for the seven bar buttons wired in the injector. Logged-out users get a login
     * prompt instead of editing, collecting or opening the comments.
     */
    @OnClick({R.id.m_return, R.id.m_right, R.id.m_cancle_tx, R.id.m_commint_tx, R.id.m_edt, R.id.m_collect, R.id.m_pinglun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                // Logged-out users can still share but pass no listener, so no share report is
                // sent. Logged-in users pass defaultShareListner, whose onComplete calls share.
                if (UserInfoUtils.getId(MyWebActivity.this).equals("-1")) {
                    ShareSDKUtils.getInstance(this);
                    ShareSDKUtils.useDefaultGUI("分享你的精彩", titles, imgs, "https://api.news-app.example/api/details/details?tid=" + cid, null);
                } else {
                    ShareSDKUtils.getInstance(this);
                    ShareSDKUtils.useDefaultGUI("分享你的精彩", titles, imgs, "https://api.news-app.example/api/details/details?tid=" + cid, defaultShareListner);
                }
                break;
            // Closing the input panel brings back the normal bar (mNo) and hides the keyboard; the
            // typed text stays in mEdit.
            case R.id.m_cancle_tx:
                mNo.setVisibility(View.VISIBLE);
                mYes.setVisibility(View.GONE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
                }
                break;
            case R.id.m_commint_tx:
                // Text that is empty after trimming, such as "   ", is rejected with a toast and
                // sends no request.
                if (mEdit.getText().toString().trim().equals("")) {
                    toast("请先输入内容");
                } else {
                    pinglun();
                }
                break;
            case R.id.m_edt:
                if (UserInfoUtils.getId(MyWebActivity.this).equals("-1")) {
                    // The code here only constructs this DialogUtils subclass. Its right button
                    // opens LoginActivity with type "1" and its left button does nothing.
                    new DialogUtils(MyWebActivity.this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            intent = new Intent(MyWebActivity.this, LoginActivity.class);
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        }

                        @Override
                        public void doClickLeft() {

                        }
                    };
                } else {
                    // Swaps the bar for the input panel, then focuses mEdit before asking for the
                    // keyboard.
                    mNo.setVisibility(View.GONE);
                    mYes.setVisibility(View.VISIBLE);
                    if (imm != null) {
                        mEdit.requestFocus();
                        imm.showSoftInput(mEdit, 0);
                    }
                }
                break;
            case R.id.m_collect:
                if (UserInfoUtils.getId(MyWebActivity.this).equals("-1")) {
                    new DialogUtils(MyWebActivity.this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            intent = new Intent(MyWebActivity.this, LoginActivity.class);
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        }

                        @Override
                        public void doClickLeft() {

                        }
                    };
                } else {
                    // isFastDoubleClick drops rapid repeat taps on this id; otherwise the current
                    // isCollect picks collect or uncollect. isCollect changes only when
                    // getDateInfor returns, so two quick taps would both send the same request.
                    if (!(ButtonUtils.isFastDoubleClick(R.id.m_collect))) {
                        if (isCollect.equals("0")) {
                            shoucang();
                        } else {
                            cancle();
                        }
                    }
                }
                break;
            case R.id.m_pinglun:
                if (UserInfoUtils.getId(MyWebActivity.this).equals("-1")) {
                    new DialogUtils(MyWebActivity.this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            intent = new Intent(MyWebActivity.this, LoginActivity.class);
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        }

                        @Override
                        public void doClickLeft() {

                        }
                    };
                } else {
                    // Opens the comment list for cid and stops the reading timer.
                    intent = new Intent(this, PingLunListActivity.class);
                    intent.putExtra("cid", cid);
                    startActivity(intent);
                    if (counts != null) {
                        counts.cancel();
                    }
                }
                break;
        }
    }

    /**
     * Called when the countdown ends. On "200" it shows the reward amount in a popup and dismisses
     * it ten seconds later; a failure or any other code is ignored without a message.
     */
    private void upIcon() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, JiangliBean.class, mLine, false, new IUpdateUI<JiangliBean>() {
            @Override
            public void update(JiangliBean bean, LoadingAndRetryManager manager) {
                if (bean.getCode().equals("200")) {
                    obtPopWindow("" + bean.getData().getNum());
                    // The delayed dismiss reads the static codePopWindow when it runs, ten seconds
                    // after obtPopWindow set it.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            codePopWindow.dissmiss();
                        }
                    }, 10000);
                } else {
                    return;
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {

            }
        }).post("https://api.news-app.example/api/task/read_acticle", W_RequestParams.zixun20(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), cid), false);
    }

    /**
     * Adds the article to the user's collection, then refreshes the counts and collect state on
     * success; a non-200 code only shows the server message.
     */
    private void shoucang() {

        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, UpIconBean.class, mLine, false, new IUpdateUI<UpIconBean>() {
            @Override
            public void update(UpIconBean bean, LoadingAndRetryManager manager) {
                if (bean.getCode().equals("200")) {
                    AhTost.toast(MyWebActivity.this, bean.getMsg());
                    getDateInfor();
                } else {
                    AhTost.toast(MyWebActivity.this, bean.getMsg());
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {

            }
        }).post("https://api.news-app.example/api/collect/collect", W_RequestParams.shoucang(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), cid, "1"), false);
    }

    /**
     * Posts the trimmed comment text with the user id, token and cid. On success it restores the
     * bar, clears the input, hides the keyboard and refreshes the counts. On a non-200 code the
     * input panel and text stay as they were.
     */
    private void pinglun() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, UpIconBean.class, mLine, false, new IUpdateUI<UpIconBean>() {
            @Override
            public void update(UpIconBean bean, LoadingAndRetryManager manager) {
                if (bean.getCode().equals("200")) {
                    AhTost.toast(MyWebActivity.this, bean.getMsg());
                    mNo.setVisibility(View.VISIBLE);
                    mYes.setVisibility(View.GONE);
                    mEdit.getText().clear();
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
                    }
                    getDateInfor();
                } else {
                    AhTost.toast(MyWebActivity.this, bean.getMsg());
                    ;
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {

            }
        }).post("https://api.news-app.example/api/Comment/addArticleComment", W_RequestParams.pingLun(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), cid, mEdit.getText().toString().trim()), false);
    }

    /**
     * Shows the reward popup anchored to mLine at bottom-right gravity with a y offset of 180, and
     * puts the reward number after the label, so nums "5" ends the text with "5".
     */
    private void obtPopWindow(String nums) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_jin_dong, null);
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(true)//设置外部是否可以点击
                .enableBackgroundDark(false)//弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)//控制亮度
                .setAnimationStyle(R.style.CustomPopWindowStyle1)
                .create()
                .showAtLocation(mLine, Gravity.BOTTOM | Gravity.RIGHT, 0, 180);
        TextView mJibiNum = contentView.findViewById(R.id.m_jinbi_num);
        mJibiNum.setText("金币+" + nums);

    }

    /**
     * Back key handling: finishes and cancels the timer, then returns true so the default back
     * handling does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 判断是否是返回事件
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            if (counts != null) {
                counts.cancel();
            }
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer again on destroy, which covers exits such as the return button, whose
        // case only calls finish.
        if (counts != null) {
            counts.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reports a completed share to the server with the user id, token and cid; both outcomes only
     * show the server message.
     */
    private void share() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, UpIconBean.class, mLine, false, new IUpdateUI<UpIconBean>() {
            @Override
            public void update(UpIconBean bean, LoadingAndRetryManager manager) {
                if (bean.getCode().equals("200")) {
                    AhTost.toast(MyWebActivity.this, bean.getMsg());
                } else {
                    AhTost.toast(MyWebActivity.this, bean.getMsg());
                    ;
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {

            }
        }).post("https://api.news-app.example/api/task/task_share", W_RequestParams.shareBack(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), cid, "1"), false);
    }

    /**
     * Listener passed to the share UI for logged-in users. Each callback posts to mHandler, and
     * only onComplete reaches the server, through share.
     */
    private PlatformActionListener defaultShareListner = new PlatformActionListener() {
        public void onError(Platform arg0, int arg1, final Throwable arg2) {
            // 分享失败的回调
            mHandler.post(new Runnable() {
                public void run() {
                    Toast.makeText(MyWebActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                }

            });
        }

        @Override
        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            // 分享成功后的回调
            mHandler.post(new Runnable() {
                public void run() {
                    share();
                }

            });
        }

        @Override
        public void onCancel(Platform arg0, int arg1) {
            // 分享取消后的回调
            mHandler.post(new Runnable() {
                public void run() {
                    Toast.makeText(MyWebActivity.this, "分享已取消", Toast.LENGTH_SHORT).show();
                }

            });
        }
    };
}
