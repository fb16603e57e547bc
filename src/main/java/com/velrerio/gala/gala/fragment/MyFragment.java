/*
 * Drives the user's profile page: the name and avatar header, a marker for unread messages, and a
 * set of entries that open other screens. A stored user id of "-1" is treated as signed out. In
 * that state the header falls back to default text and icon, and almost every tap leads to
 * LoginActivity instead. When signed in, getDate and isWeidu post the id and token to the server
 * and write the replies into the injected views. They run on every onResume and whenever the
 * string "my" arrives on the EventBus, so views must be injected in onCreateView before either is
 * called.
 */
package com.velrerio.gala.gala.fragment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.permissions.RxPermissions;
import com.velrerio.gala.R;
import com.velrerio.gala.home.bean.WeiduBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.login.activity.LoginActivity;
import com.velrerio.gala.my.activity.AboutActivity;
import com.velrerio.gala.my.activity.InformationActivity;
import com.velrerio.gala.my.activity.MyBaoMingActivity;
import com.velrerio.gala.my.activity.MyCollectActivity;
import com.velrerio.gala.my.activity.MyJinBiActivity;
import com.velrerio.gala.my.activity.MyMessageActivity;
import com.velrerio.gala.my.activity.MyPublicActivity;
import com.velrerio.gala.my.activity.MyQiandaoActivity;
import com.velrerio.gala.my.activity.MyTudiActivity;
import com.velrerio.gala.my.activity.SettingActivity;
import com.velrerio.gala.my.activity.ShopActivity;
import com.velrerio.gala.my.bean.PersonIndexBean;
import com.velrerio.gala.utils.scancode.MipcaActivityCapture;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.hint.AhTost;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every field annotated with InjectView is filled by ButterKnife.inject in onCreateView and set
 * back to null by ButterKnife.reset in onDestroyView. The fields are only usable between those two
 * calls.
 */
public class MyFragment extends BaseFragmentActivity {
    @InjectView(R.id.m_sao)
    ImageView mSao;
    @InjectView(R.id.m_setting)
    ImageView mSetting;
    @InjectView(R.id.m_name)
    TextView mName;
    @InjectView(R.id.m_qiandao)
    ImageView mQiandao;
    @InjectView(R.id.m_fabu)
    LinearLayout mFabu;
    @InjectView(R.id.m_shoucang)
    LinearLayout mShoucang;
    @InjectView(R.id.m_baoming)
    LinearLayout mBaoming;
    @InjectView(R.id.m_jin)
    LinearLayout mJin;
    @InjectView(R.id.m_message)
    LinearLayout mMessage;
    @InjectView(R.id.m_renwu)
    LinearLayout mRenwu;
    @InjectView(R.id.m_shop)
    LinearLayout mShop;
    @InjectView(R.id.m_tudi)
    LinearLayout mTudi;
    @InjectView(R.id.m_kefu)
    LinearLayout mKefu;
    @InjectView(R.id.m_about)
    LinearLayout mAbout;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_login)
    LinearLayout mLogin;
    @InjectView(R.id.m_icon)
    ImageView mIcon;
    @InjectView(R.id.m_phone)
    TextView mPhone;
    @InjectView(R.id.m_is_message)
    ImageView mIsMessage;
    @InjectView(R.id.m_lisad)
    View mLisad;
    /**
     * Reused by every branch of onClick to build the intent it starts. It carries nothing from one
     * tap to the next.
     */
    private Intent mIntent;
    /**
     * Contact id inserted into the chat link in the m_kefu branch of onClick. It starts with a
     * built-in default and is replaced by the first entry of the server's qq list each time
     * getDate receives data.
     */
    private String QQ="123456789";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again for the same instance when the view is recreated. EventBus
        // throws on a second registration of the same subscriber, so this check keeps it to one.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // attachToRoot is false because the container adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Injection must come before initView, which writes to mName and mIcon.
        ButterKnife.inject(this, view);
        initView();
        return view;
    }

    /**
     * Fills the header when the view is created. onResume repeats the same check and also
     * refreshes the unread marker.
     */
    private void initView() {
        // The "-1" id is the signed-out state used throughout this class. Here it shows the login
        // prompt and the default avatar without any network call.
        if (UserInfoUtils.getId(getActivity()).equals("-1")) {
            mName.setText("立即登录");
            mIcon.setImageResource(R.mipmap.my_icon);
        } else {
            getDate();
        }
    }

    /**
     * Loads the profile for the stored id and token and fills the header from the reply. The
     * update callback runs later, so it writes to whatever the view fields hold at that time.
     */
    private void getDate() {
        // PersonIndexBean.class tells the helper which type update receives. The helper is built
        // around mLine and is also given that view.
        AsyHttpClicenUtils.getNewInstance(mLine)
                .asyHttpClicenUtils(getActivity(), PersonIndexBean.class, mLine, false, new IUpdateUI<PersonIndexBean>() {
                    @Override
                    public void update(PersonIndexBean data, LoadingAndRetryManager loadingAndRetryManager) {
                        // getCode is concatenated to a string before comparing, so a numeric 200
                        // matches "200". Any other code returns early. For example, 500 first
                        // clears the stored user data and resets the header to the signed-out
                        // texts, while 404 leaves everything as it was.
                        if (!(data.getCode() + "").equals("200")) {
                            if ((data.getCode() + "").equals("500")) {
                                // The stored user data is cleared before the header switches to
                                // its signed-out texts.
                                UserInfoUtils.clearAll(getActivity());

                                mName.setText("未登录");
                                mPhone.setText("登录后获得更多体验");
                                mIcon.setImageResource(R.mipmap.my_icon);
                            }
                            return;
                        }
                        // With a 200 code but no data, the header is left unchanged.
                        if (data.getData() != null) {

                            // An empty icon url keeps the bundled default avatar and loads
                            // nothing.
                            if (data.getData().getUser().getUser_icon().equals("")) {
                                mIcon.setImageResource(R.mipmap.my_icon);
                            } else {
                                RequestOptions options = new RequestOptions()
                                        .centerCrop()
                                        .placeholder(R.color.color_f6)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                                // Glide loads the url asynchronously and crops it to a circle
                                // before placing it in mIcon.
                                Glide.with(getActivity()).load(data.getData().getUser().getUser_icon())
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIcon);
                            }
                            // Saves the user's code from the reply through UserInfoUtils.
                            UserInfoUtils.setIsYaoqing(getActivity(), data.getData().getUser().getCode());
                            // Takes the first entry of the qq list as the contact for the
                            // customer-service entry.
                            QQ=data.getData().getQq().get(0).getQq();
                            // The nickname replaces the login prompt and the phone line is
                            // blanked.
                            mName.setText(data.getData().getUser().getNickname());
                            mPhone.setText("");
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }

        })
        .post("https://api.app.example/api/my/my", W_RequestParams.myPerson(UserInfoUtils.getId(getActivity()), UserInfoUtils.getUserToken(getActivity())),false);
    }


    /**
     * Asks the server whether this user has unread messages and shows or hides the mIsMessage
     * marker from the reply. The helper is built around mLisad.
     */
    private void isWeidu() {
        AsyHttpClicenUtils.getNewInstance(mLisad)
                .asyHttpClicenUtils(getActivity(), WeiduBean.class, mLisad, false, new IUpdateUI<WeiduBean>() {
                    @Override
                    public void update(WeiduBean data, LoadingAndRetryManager loadingAndRetryManager) {
                        // Unlike getDate, getCode is compared as a string directly. A non-200
                        // reply shows the server's msg as a toast and leaves the marker as it was.
                        if (!data.getCode().equals("200")) {
                            AhTost.toast(getActivity(),data.getMsg());
                            return;
                        }
                        // A data value of "0" hides the marker. Any other value, such as "3",
                        // shows it.
                        if (data.getData().equals("0")) {
                            mIsMessage.setVisibility(View.GONE);
                        } else {
                            mIsMessage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.app.example/api/message/checkHavaNoRead", W_RequestParams.index(UserInfoUtils.getId(getActivity()), UserInfoUtils.getUserToken(getActivity())),false,false);
    }

    /**
     * Posting the string "my" on the default EventBus makes this page reload the profile and the
     * unread state. ThreadMode.MAIN delivers the event on the UI thread, so the handlers can touch
     * views. Any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String msg) {
        if (msg.equals("my")) {
            getDate();
            isWeidu();
        }
    }

    /**
     * Runs each time the page returns to the foreground, so the header reflects changes made in
     * the screens it opened. When signed out, only the defaults are set and no request is sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (UserInfoUtils.getId(getActivity()).equals("-1")) {
            mName.setText("立即登录");
            mIcon.setImageResource(R.mipmap.my_icon);
        } else {
            getDate();
            isWeidu();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so no "my" event is delivered after the
        // view fields are nulled below.
        EventBus.getDefault().unregister(this);
        // Nulls every injected field. Nothing may touch the fields again until onCreateView
        // injects them anew.
        ButterKnife.reset(this);
    }

    /**
     * Handles all fourteen clickable ids. The injector installs one listener per id that forwards
     * here, and the switch picks the action by view id.
     */
    @OnClick({R.id.m_setting, R.id.m_qiandao, R.id.m_fabu, R.id.m_shoucang, R.id.m_baoming, R.id.m_jin, R.id.m_message,
            R.id.m_renwu, R.id.m_shop, R.id.m_tudi, R.id.m_kefu, R.id.m_about, R.id.m_login,R.id.m_sao})
    public void onClick(View view) {
        // Every case except m_about checks the stored id first. An id of "-1" opens LoginActivity
        // with the extra type "1" instead of the target screen.
        switch (view.getId()) {
            //设置
            case R.id.m_setting:
                if (UserInfoUtils.getId(getActivity()).equals("-1")) {
                    mIntent = new Intent(getActivity(), LoginActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(mIntent);
                }
                break;
            //签到
            case R.id.m_qiandao:
                if (UserInfoUtils.getId(getActivity()).equals("-1")) {
                    mIntent = new Intent(getActivity(), LoginActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(getActivity(), MyQiandaoActivity.class);
                    startActivity(mIntent);
                }
                break;
            //发布
            case R.id.m_fabu:
                if (UserInfoUtils.getId(getActivity()).equals("-1")) {
                    mIntent = new Intent(getActivity(), LoginActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(getActivity(), MyPublicActivity.class);
                    startActivity(mIntent);
                }
                break;
            //收藏
            case R.id.m_shoucang:
                if (UserInfoUtils.getId(getActivity()).equals("-1")) {
                    mIntent = new Intent(getActivity(), LoginActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(getActivity(), MyCollectActivity.class);
                    startActivity(mIntent);
                }
                break;
            //报名
            case R.id.m_baoming:
                if (UserInfoUtils.getId(getActivity()).equals("-1")) {
                    mIntent = new Intent(getActivity(), LoginActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(getActivity(), MyBaoMingActivity.class);
                    startActivity(mIntent);
                }
                break;
            //金币
            case R.id.m_jin:
                if (UserInfoUtils.getId(getActivity()).equals("-1")) {
                    mIntent = new Intent(getActivity(), LoginActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(getActivity(), MyJinBiActivity.class);
                    startActivity(mIntent);
                }
                break;
            //消息
            case R.id.m_message:
                if (UserInfoUtils.getId(getActivity()).equals("-1")) {
                    mIntent = new Intent(getActivity(), LoginActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(getActivity(), MyMessageActivity.class);
                    startActivity(mIntent);
                }
                break;
            //扫一扫
            case R.id.m_sao:
                if (UserInfoUtils.getId(getActivity()).equals("-1")) {
                    mIntent = new Intent(getActivity(), LoginActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                } else {

                    // A signed-in user goes through the permission request before the scanner
                    // opens.
                    getQuxian();
                }
                break;

            //任务
            case R.id.m_renwu:
                if (UserInfoUtils.getId(getActivity()).equals("-1")) {
                    mIntent = new Intent(getActivity(), LoginActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                } else {
                    // Opens the same screen as the m_qiandao case.
                    mIntent = new Intent(getActivity(), MyQiandaoActivity.class);
                    startActivity(mIntent);
                }
                break;
            //商城
            case R.id.m_shop:
                if (UserInfoUtils.getId(getActivity()).equals("-1")) {
                    mIntent = new Intent(getActivity(), LoginActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(getActivity(), ShopActivity.class);
                    startActivity(mIntent);
                }
                break;
            //徒弟
            case R.id.m_tudi:
                if (UserInfoUtils.getId(getActivity()).equals("-1")) {
                    mIntent = new Intent(getActivity(), LoginActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(getActivity(), MyTudiActivity.class);
                    startActivity(mIntent);
                }
                break;
            //客服
            case R.id.m_kefu:

                if (UserInfoUtils.getId(getActivity()).equals("-1")) {
                    mIntent = new Intent(getActivity(), LoginActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                } else {
                    // Builds a chat link from the current QQ value, which getDate may have
                    // replaced.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + QQ;
                    try {
                        // ACTION_VIEW with this link needs an installed app that handles the
                        // scheme. Without one, startActivity throws ActivityNotFoundException and
                        // a toast asks the user to install it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        AhTost.toast(getActivity(), "请先安装QQ");
                    }

                }
                break;
            //关于
            case R.id.m_about:
                // The about screen is the one entry that opens without checking the stored id.
                mIntent = new Intent(getActivity(), AboutActivity.class);
                startActivity(mIntent);
                break;
            //资料
            case R.id.m_login:
                if (UserInfoUtils.getId(getActivity()).equals("-1")) {
                    mIntent = new Intent(getActivity(), LoginActivity.class);
                    mIntent.putExtra("type", "1");
                    startActivity(mIntent);
                } else {
                    mIntent = new Intent(getActivity(), InformationActivity.class);
                    startActivity(mIntent);
                }
                break;
        }
    }

    /**
     * Requests storage-read and camera permissions, then opens the code scanner only if the result
     * is true. The request completes asynchronously, so the scanner starts from the observer
     * callback rather than from this method.
     */
    private void getQuxian() {

        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

            RxPermissions rxPermissions = new RxPermissions(getActivity());
            rxPermissions.request(permissions)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // A false result shows a permission-denied toast and the scanner is
                            // not opened.
                            if (aBoolean) {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), MipcaActivityCapture.class);
                                // FLAG_ACTIVITY_CLEAR_TOP reuses a scanner instance already in the
                                // task and clears any activities above it, instead of stacking a
                                // second scanner.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);

                            } else {
                                BaseActivity.toast("所需权限被拒绝，无法使用");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }
