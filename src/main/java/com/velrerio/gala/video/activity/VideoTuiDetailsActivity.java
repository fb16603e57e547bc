/*
 * Shows one recommended video and its details screen: a 16:9 player, title, counters, author, an
 * ad, a comment list and a list of recommended videos. onCreate sizes and configures the player,
 * reads cid from the intent and calls getDate, which fills every view from one response and builds
 * each list adapter on first success. Collecting, uncollecting and posting a comment each call
 * getDate again on success, so server data is the only source of the shown state. While the screen
 * is resumed and the user is logged in, a 20 s countdown runs, and its end calls upIcon, which
 * shows a brief coin popup. Every path that opens another screen cancels that countdown.
 */
package com.velrerio.gala.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.example.zhouwei.library.CustomPopWindow;
import com.velrerio.gala.R;
import com.velrerio.gala.base.MySwipeBackActivity;
import com.velrerio.gala.helper.ProgressManagerImpl;
import com.velrerio.gala.home.bean.JiangliBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.login.activity.LoginActivity;
import com.velrerio.gala.my.activity.WenTiWebActivity;
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.my.bean.UpIconBean;
import com.velrerio.gala.utils.ButtonUtils;
import com.velrerio.gala.video.bean.VideoDetailsBean;
import com.velrerio.gala.view.CacheIjkVideoView;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;
import com.zhy.toolsutils.view.DialogUtils;

import java.util.ArrayList;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 推荐详情
 */
@AhView(R.layout.activity_video_tui_details)
public class VideoTuiDetailsActivity extends MySwipeBackActivity {
    /**
     * Shared by most click handlers; each one overwrites it with a fresh Intent just before
     * startActivity, so no handler relies on its previous value.
     */
    private Intent mIntent;
    @InjectView(R.id.video_player)
    CacheIjkVideoView videoPlayer;
    /**
     * Kept as a field because getDate later sets the player title on this same controller.
     */
    private StandardVideoController standardVideoController;
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.m_share)
    ImageView mShare;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_look_num)
    TextView mLookNum;
    @InjectView(R.id.m_like_num)
    TextView mLikeNum;
    @InjectView(R.id.m_share_num)
    TextView mShareNum;
    @InjectView(R.id.m_content)
    TextView mContent;
    @InjectView(R.id.m_icon)
    ImageView mIcon;
    @InjectView(R.id.m_nick)
    TextView mNick;
    @InjectView(R.id.m_time)
    TextView mTime;
    @InjectView(R.id.m_list_ping)
    ListView mListPing;
    @InjectView(R.id.m_empty)
    LinearLayout mEmpty;
    @InjectView(R.id.m_go_ping_details)
    TextView mGoPingDetails;
    @InjectView(R.id.m_list_tui)
    ListView mListTui;
    @InjectView(R.id.m_empty1)
    LinearLayout mEmpty1;
    @InjectView(R.id.m_ad_img)
    ImageView mAdImg;
    @InjectView(R.id.m_line)
    LinearLayout mLine;
    @InjectView(R.id.m_titles)
    LinearLayout mTitles;
    @InjectView(R.id.m_edit)
    EditText mEdit;
    @InjectView(R.id.m_yes)
    LinearLayout mYes;
    /**
     * Video id sent with every request below and passed on as the "cid" extra to the comment list
     * screen; onCreate replaces the "" default with the intent extra.
     */
    private String cid = "";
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
    /**
     * Collect state from the last successful getDate: "0" means not collected, any other value
     * means collected, and onClick uses it to pick shoucang or cancle.
     */
    private String isCollect = "0";
    /**
     * Null until the first onResume of a logged-in user; each onResume then replaces it with a new
     * timer.
     */
    private Counts counts = null;
    private String replyMode = "1";
    private String pid = "";
    /**
     * Holds the ad's link, not its image, and is sent as the "url" extra when the ad is tapped; it
     * stays "" until getDate succeeds.
     */
    private String adImg = "";

    /**
     * Order matters: imm is set before any click can need it, the player gets its controller,
     * progress manager and player engine before getDate hands it a URL, and cid is read before
     * initView starts the request that uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        //外层详情的总控制器宽高比固定为16:9 ，所以按照宽度16等份算出高度，+1为防止四舍五入，导致的估算问题
        int width = getResources().getDisplayMetrics().widthPixels;
        // Example: on a 1080 px wide screen, 1080 * 9 / 16 is 607.5, integer division gives 607,
        // and the +1 makes the height 608 px.
        videoPlayer.setLayoutParams(new FrameLayout.LayoutParams(width, width * 9 / 16 + 1));
        //创建VideoController
        standardVideoController = new StandardVideoController(this);
        //设置播放器控制器
        videoPlayer.setVideoController(standardVideoController);
        videoPlayer. //清晰度切换需要使用，管理当前控制器状态，不清晰度保持时间，此类还可以完成播放进度的记录
                addToVideoViewManager();
        //需要给播放器设置一个ProgressManager，用于保存进度和读取进度。
        videoPlayer.setProgressManager(new ProgressManagerImpl());
        //播放器的Player默认为原生播放器MediaPlayer，由于MediaPlayer的兼容性较差，
        //推荐使用IjkPlayer，IjkPlayer支持格式更为全面、丰富，对第三方的支持力度更高，定制性更强。
        videoPlayer.setCustomMediaPlayer(new IjkPlayer(this) {
            @Override
            public void setOptions() {
                //在优化播放起播时间及拖动起播时间方面有明显的提升：
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L);
            }

        });
        // If the launching intent has no "cid" extra, getStringExtra returns null, and that null
        // goes into every request builder below.
        cid = getIntent().getStringExtra("cid");
        Log.e("123", "id" + cid);
        // initView only starts the detail load; views are filled later in getDate's callback.
        initView();
    }

    /**
     * Called only from Counts.onFinish, i.e. after 20 s of uninterrupted viewing. It posts user
     * id, token and cid; on code "200" it shows the reward popup with the returned num and
     * dismisses it 1000 ms later. Any other code, and any network failure, is ignored without
     * feedback.
     */
    private void upIcon() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, JiangliBean.class, mLine, false, new
                IUpdateUI<JiangliBean>() {
                    @Override
                    public void update(JiangliBean baseBean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!baseBean.getCode().equals("200")) {
                            return;
                        }
                        // The empty-string prefix turns the returned number into the String that
                        // obtPopWindow expects.
                        obtPopWindow("" + baseBean.getData().getNum());
                        // The delayed dismiss goes through the static codePopWindow, so it closes
                        // whichever popup was created last.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                codePopWindow.dissmiss();
                            }
                        }, 1000);
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                }).post("https://api.video-site.example/api/task/task_look", W_RequestParams.video20(UserInfoUtils.getId(this), UserInfoUtils
                .getUserToken(this), cid), false);
    }

    /**
     * Static, so one reference is shared by every instance of this activity; obtPopWindow replaces
     * it each time it shows a popup.
     */
    private static CustomPopWindow codePopWindow;

    /**
     * Inflates a fresh popup on each call and shows it anchored to mLine at bottom-right, raised
     * by 180 px. A tap outside does not close it, so upIcon's timed dismiss is what closes it.
     * Example: num "5" sets the label to "金币+5"; the text is set after showing, on the popup's own
     * view.
     */
    private void obtPopWindow(String num) {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_jin_dong, null);
        //设置PopupWindow属性，可以设置的属性非常多，这里仅提供部分属性设置
        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView) //显示的布局
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(false) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) //控制亮度
                .setAnimationStyle(R.style.CustomPopWindowStyle1) //设置动画
                .create() //创建PopupWindow
                .showAtLocation(mLine, Gravity.BOTTOM | Gravity.RIGHT, 0, 180);
        TextView mJin = popView.findViewById(R.id.m_jinbi_num);
        mJin.setText("金币+" + num);
    }

    /**
     * Loads the full detail and is the only place the screen's data is filled: called from
     * initView and again after each successful collect, uncollect or comment. A non-"200" code
     * shows the server message and leaves the current views unchanged; a network failure does
     * nothing.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, VideoDetailsBean.class, mLine, false,
                new IUpdateUI<VideoDetailsBean>() {
                    @Override
                    public void update(VideoDetailsBean videoBean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!videoBean.getCode().equals("200")) {
                            AhTost.toast(VideoTuiDetailsActivity.this, videoBean.getMsg());
                            return;
                        }
                        standardVideoController.setTitle(videoBean.getData().getVideo().getTitle());
                        // Runs on every successful load, including reloads after a collect or
                        // comment, so the URL is set and start is called again each time.
                        videoPlayer.setUrl(videoBean.getData().getVideo().getPath()); //设置视频地址
                        videoPlayer.start(); //开始播放，不调用则不自动播放
                        mTitle.setText(videoBean.getData().getVideo().getTitle());
                        mLookNum.setText(videoBean.getData().getVideo().getRead_num() + "次观看");
                        // The like counter is filled from collect_num, the same value as
                        // mCollectNum below.
                        mLikeNum.setText(videoBean.getData().getVideo().getCollect_num());
                        mShareNum.setText(videoBean.getData().getVideo().getSend_num());
                        // Content is parsed as HTML markup; neither an image getter nor a tag
                        // handler is supplied.
                        mContent.setText(Html.fromHtml(videoBean.getData().getVideo()
                                .getContent(), null, null));
                        mNick.setText(videoBean.getData().getVideo().getNickname());
                        mTime.setText(videoBean.getData().getVideo().getCreate_time());
                        mPinglunNum.setText(videoBean.getData().getVideo().getComment_num());
                        Glide.with(VideoTuiDetailsActivity.this).load(videoBean.getData().getVideo().getUser_icon())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIcon);
                        // Stored for the ad tap in onClick; only the ad image is shown here.
                        adImg = videoBean.getData().getAd().getAd_link();
                        Glide.with(VideoTuiDetailsActivity.this).load(videoBean.getData().getAd().getAd_image())
                                .apply(RequestOptions.centerCropTransform()).into(mAdImg);
                        mCollectNum.setText(videoBean.getData().getVideo().getCollect_num());
                        // The server value is stored as is, so the next tap on m_collect decides
                        // between collecting and uncollecting from it.
                        isCollect = videoBean.getData().getVideo().getIs_collect();
                        if (isCollect.equals("0")) {
                            mCollectImg.setImageResource(R.mipmap.home_collect);
                        } else {
                            mCollectImg.setImageResource(R.mipmap.home_collect_select);
                        }
                        // The list object is kept and refilled; the adapter is created only on the
                        // first successful load, and later loads just notify it.
                        pingList.clear();
                        pingList.addAll(videoBean.getData().getComment());
                        Log.e("123", "aaa" + pingList.size());
                        if (mApdater != null) {
                            mApdater.notifyDataSetChanged();
                        } else {
                            getGoods_list();
                        }
                        // An empty comment list hides the ListView and shows the mEmpty
                        // placeholder instead.
                        if (pingList != null && pingList.size() != 0) {
                            mEmpty.setVisibility(View.GONE);
                            mListPing.setVisibility(View.VISIBLE);
                        } else {
                            mEmpty.setVisibility(View.VISIBLE);
                            mListPing.setVisibility(View.GONE);
                        }
                        // Same refill-then-notify pattern as the comments, applied to the
                        // recommended videos with their own adapter and placeholder.
                        tuiList.clear();
                        tuiList.addAll(videoBean.getData().getTuijian());
                        if (mApdater1 != null) {
                            mApdater1.notifyDataSetChanged();
                        } else {
                            getGoods_list1();
                        }
                        if (tuiList != null && tuiList.size() != 0) {
                            mEmpty1.setVisibility(View.GONE);
                            mListTui.setVisibility(View.VISIBLE);
                        } else {
                            mEmpty1.setVisibility(View.VISIBLE);
                            mListTui.setVisibility(View.GONE);
                        }
                    }

                    // Empty, so a failed load leaves whatever the screen already shows, or blank
                    // views on the first load.
                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

                    }
                }).post("https://api.video-site.example/api/video/videoDetial", W_RequestParams.videoDetails(UserInfoUtils.getId(this),
                UserInfoUtils.getUserToken(this), cid), false);
    }

    /**
     * Backing data for the comment list, refilled by getDate.
     */
    private ArrayList<VideoDetailsBean.DataBean.CommentBean> pingList = new ArrayList<>();
    private CommonAdapter<VideoDetailsBean.DataBean.CommentBean> mApdater;

    /**
     * Builds the comment adapter once and attaches it and the row tap handler to mListPing.
     * convert binds one comment: circular avatar, name, text, like count and time. A reply count
     * of "0" hides the m_isgone block; otherwise it reads e.g. "共3条回复 >" for "3".
     */
    private void getGoods_list() {
        mApdater = new CommonAdapter<VideoDetailsBean.DataBean.CommentBean>(this, pingList,
                R.layout.item_zixun_pinglun) {
            @Override
            public void convert(ViewHolder holder, VideoDetailsBean.DataBean.CommentBean bean, int position) {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(VideoTuiDetailsActivity.this).load(bean.getUser_icon()).apply(RequestOptions
                        .bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                        .into((ImageView) holder.getView(R.id.m_icon));
                holder.setText(R.id.m_nickname, bean.getNickname());
                holder.setText(R.id.m_content, bean.getContent());
                holder.setText(R.id.m_home_share_num, bean.getLike_num() + "");
                holder.setText(R.id.m_time, bean.getTime());
                if (bean.getHuifu_num().equals("0")) {
                    holder.setVisibility(R.id.m_isgone, View.GONE);
                } else {
                    holder.setVisibility(R.id.m_isgone, View.VISIBLE);
                    holder.setText(R.id.m_content_ping, "共" + bean.getHuifu_num() + "条回复 >");
                }
                // Despite the id, tapping m_home_like opens the comment list for the whole video
                // (cid), not anything specific to this row.
                holder.getView(R.id.m_home_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIntent = new Intent(VideoTuiDetailsActivity.this, VideoListPingActivity.class);
                        mIntent.putExtra("cid", cid);
                        startActivity(mIntent);
                        // Stops the reward countdown before leaving; onResume starts a new 20 s
                        // timer when the user comes back.
                        if (counts != null) {
                            counts.cancel();
                        }
                    }
                });
                holder.getView(R.id.m_home_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                // Opens reply details using the row's own comment id, sent under the same "cid"
                // key the video id uses elsewhere.
                holder.getView(R.id.m_content_ping).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mIntent = new Intent(VideoTuiDetailsActivity.this, VideoPingDetailsActivity.class);
                        mIntent.putExtra("cid", bean.getId() + "");
                        startActivity(mIntent);
                        if (counts != null) {
                            counts.cancel();
                        }
                    }
                });
            }
        };
        mListPing.setAdapter(mApdater);
        // A tap anywhere on a comment row opens the whole-video comment list, not the tapped
        // comment.
        mListPing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(VideoTuiDetailsActivity.this, VideoListPingActivity.class);
                mIntent.putExtra("cid", cid);
                startActivity(mIntent);
                if (counts != null) {
                    counts.cancel();
                }
            }
        });
    }

    /**
     * Backing data for the recommended-video list, refilled by getDate.
     */
    private ArrayList<VideoDetailsBean.DataBean.TuijianBean> tuiList = new ArrayList<>();
    private CommonAdapter<VideoDetailsBean.DataBean.TuijianBean> mApdater1;

    /**
     * Builds the recommended-video adapter once. Each row shows a center-cropped cover with a
     * placeholder, title, creation time and counters. The collect icon is always unselected for a
     * logged-out user (id "-1"); otherwise it follows the row's is_collect, where "0" is
     * unselected.
     */
    private void getGoods_list1() {
        mApdater1 = new CommonAdapter<VideoDetailsBean.DataBean.TuijianBean>(this, tuiList, R.layout.item_tuijian_list) {
            @Override
            public void convert(ViewHolder holder, final VideoDetailsBean.DataBean.TuijianBean bean, int position) {
                RequestOptions options = new RequestOptions()
                        .optionalCenterCrop()
                        .placeholder(R.mipmap.zixun_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(VideoTuiDetailsActivity.this).load(bean.getImage()).apply(options).into((ImageView) holder
                        .getView(R.id.m_home_img));
                holder.setText(R.id.m_title, bean.getTitle());
                holder.setText(R.id.m_name, bean.getCreate_time());
                holder.setText(R.id.m_home_num, bean.getCollect_num());
                holder.setText(R.id.m_home_share_num, bean.getSend_num() + "");
                if (UserInfoUtils.getId(VideoTuiDetailsActivity.this).equals("-1")) {
                    holder.getView(R.id.m_home_like).setBackgroundResource(R.mipmap.home_collect);
                } else {
                    if (bean.getIs_collect().equals("0")) {
                        holder.getView(R.id.m_home_like).setBackgroundResource(R.mipmap.home_collect);
                    } else {
                        holder.getView(R.id.m_home_like).setBackgroundResource(R.mipmap.home_collect_select);
                    }
                }

            }
        };
        mListTui.setAdapter(mApdater1);
        // Called once, at adapter creation; later reloads only notify the adapter and do not call
        // it again.
        SetListHeight.setLvHeight(mListTui, mApdater1, 2);
        mListTui.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens VideoDetailsActivity, a different screen, with the tapped item's id;
                // position indexes tuiList directly, so the list must not change between binding
                // and the tap.
                Intent intent = new Intent(VideoTuiDetailsActivity.this, VideoDetailsActivity.class);
                intent.putExtra("cid", tuiList.get(position).getId() + "");
                startActivity(intent);
                if (counts != null) {
                    counts.cancel();
                }
            }
        });
    }


    /**
     * Its only step is the initial detail load.
     */
    private void initView() {
        getDate();
    }

    /**
     * Cancelling discards the elapsed time, so the 20 s has to pass within one visible stretch of
     * the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.pause();
        if (counts != null) {
            counts.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.resume();
        // Only logged-in users (id other than "-1") get the countdown. Every resume builds a new
        // 20000 ms timer with a 1000 ms tick, and onPause cancels it. onTick is empty, so the only
        // effect is upIcon once the full 20 s has elapsed on screen.
        if (!UserInfoUtils.getId(this).equals("-1")) {
            counts = new Counts(20000, 1000);
            if (counts != null) {
                counts.start();
            }
        }
    }

    /**
     * The player is detached from its parent, stripped of its controller and released, then the
     * countdown is stopped so upIcon cannot fire after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        removePlayerFormParent();
        videoPlayer.setVideoController(null);
        videoPlayer.release();
        if (counts != null) {
            counts.cancel();
        }
    }

    /**
     * Removes the player only when its parent is a FrameLayout, matching the
     * FrameLayout.LayoutParams set in onCreate; any other parent leaves it in place.
     */
    private void removePlayerFormParent() {
        ViewParent parent = videoPlayer.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(videoPlayer);
        }
    }

    /**
     * The player gets the back press first; the activity handles it only when the player returns
     * false.
     */
    @Override
    public void onBackPressed() {
        if (!videoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Handles every clickable view bound for this screen, telling them apart by id. Four actions
     * (comment list, open input, collect, comment row) first require login: a user id of "-1" gets
     * a dialog whose right button opens LoginActivity with "type" "1" and whose left button does
     * nothing.
     */
    @OnClick({R.id.m_go_ping_details, R.id.m_edt, R.id.m_pinglun, R.id.m_return, R.id.m_share, R.id.m_collect, R.id.m_cancle_tx, R
            .id.m_commint_tx, R.id.m_ad_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_go_ping_details:
                if (UserInfoUtils.getId(this).equals("-1")) {
                    new DialogUtils(this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(VideoTuiDetailsActivity.this, LoginActivity.class);
                            mIntent.putExtra("type", "1");
                            startActivity(mIntent);
                        }

                        @Override
                        public void doClickLeft() {
                        }
                    };
                } else {
                    mIntent = new Intent(this, VideoListPingActivity.class);
                    mIntent.putExtra("cid", cid);
                    startActivity(mIntent);
                    if (counts != null) {
                        counts.cancel();
                    }
                }
                break;
            // Opens the web screen with the ad link saved by getDate; before that load succeeds
            // the url extra is "".
            case R.id.m_ad_img:
                mIntent = new Intent(this, WenTiWebActivity.class);
                mIntent.putExtra("title", "视频详情广告");
                mIntent.putExtra("url", adImg);
                startActivity(mIntent);
                if (counts != null) {
                    counts.cancel();
                }
                break;
            // For a logged-in user, swaps the mNo bar for the mYes input row, focuses mEdit and
            // asks imm to show the keyboard for it.
            case R.id.m_edt:
                if (UserInfoUtils.getId(this).equals("-1")) {
                    new DialogUtils(this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(VideoTuiDetailsActivity.this, LoginActivity.class);
                            mIntent.putExtra("type", "1");
                            startActivity(mIntent);
                        }

                        @Override
                        public void doClickLeft() {
                        }
                    };
                } else {
                    mNo.setVisibility(View.GONE);
                    mYes.setVisibility(View.VISIBLE);
                    if (imm != null) {
                        mEdit.requestFocus();
                        imm.showSoftInput(mEdit, 0);
                    }
                }
                break;
            // Restores the mNo bar and hides the keyboard; the typed text stays in mEdit, since
            // only a successful pinglun clears it.
            case R.id.m_cancle_tx:
                mNo.setVisibility(View.VISIBLE);
                mYes.setVisibility(View.GONE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0); // 强制隐藏键盘
                }
                break;
            case R.id.m_collect:
                if (UserInfoUtils.getId(this).equals("-1")) {
                    new DialogUtils(this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(VideoTuiDetailsActivity.this, LoginActivity.class);
                            mIntent.putExtra("type", "1");
                            startActivity(mIntent);
                        }

                        @Override
                        public void doClickLeft() {
                        }
                    };
                } else {
                    // Returns early when ButtonUtils reports a repeated tap on m_collect, so one
                    // tap sends at most one request.
                    if (ButtonUtils.isFastDoubleClick(R.id.m_collect)) {
                        return;
                    }
                    // Chosen by the value from the last getDate; the icon only changes after the
                    // request succeeds and getDate reloads.
                    if (isCollect.equals("0")) {
                        shoucang();
                    } else {
                        cancle();
                    }
                }
                break;
            // No login check here, because the input row is reached only through m_edt, which
            // checks. Text is trimmed first, so "   " counts as empty and only shows the prompt.
            case R.id.m_commint_tx:
                if (mEdit.getText().toString().trim().equals("")) {
                    toast("请先输入内容");

                } else {
                    pinglun();
                }
                break;
            case R.id.m_pinglun:
                if (UserInfoUtils.getId(this).equals("-1")) {
                    new DialogUtils(this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(VideoTuiDetailsActivity.this, LoginActivity.class);
                            mIntent.putExtra("type", "1");
                            startActivity(mIntent);
                        }

                        @Override
                        public void doClickLeft() {
                        }
                    };
                } else {
                    mIntent = new Intent(this, VideoListPingActivity.class);
                    mIntent.putExtra("cid", cid);
                    startActivity(mIntent);
                    if (counts != null) {
                        counts.cancel();
                    }
                }
                break;
            // Closes the screen directly, without giving the player the back press that
            // onBackPressed would.
            case R.id.m_return:
                finish();
                break;
        }
    }

    /**
     * Removes the collect mark by posting user id, token, cid and type "2". On "200" it shows the
     * server message and reloads through getDate so isCollect and the icon come from the server.
     * On network failure it asks the loading manager to show its retry view.
     */
    private void cancle() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class, mLine, false, new
                IUpdateUI<BaseBean>() {
                    @Override
                    public void update(BaseBean baseBean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!baseBean.getCode().equals("200")) {
                            AhTost.toast(VideoTuiDetailsActivity.this, baseBean.getMsg());
                            return;
                        }
                        AhTost.toast(VideoTuiDetailsActivity.this, baseBean.getMsg());
                        getDate();
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                        loadingAndRetryManager.showRetry();
                    }
                }).post("https://api.video-site.example/api/collect/nocollect", W_RequestParams.cancleCollect(UserInfoUtils.getId(this), UserInfoUtils
                .getUserToken(this), cid, "2"), false);
    }

    /**
     * Adds the collect mark with the same user id, token, cid and type "2" fields; success shows
     * the message and reloads through getDate, while a network failure does nothing.
     */
    private void shoucang() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, UpIconBean.class, mLine, false, new
                IUpdateUI<UpIconBean>() {
                    @Override
                    public void update(UpIconBean baseBean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!baseBean.getCode().equals("200")) {
                            AhTost.toast(VideoTuiDetailsActivity.this, baseBean.getMsg());
                            return;
                        }
                        AhTost.toast(VideoTuiDetailsActivity.this, baseBean.getMsg());
                        getDate();
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                    }
                }).post("https://api.video-site.example/api/collect/collect", W_RequestParams.shoucang(UserInfoUtils.getId(this), UserInfoUtils
                .getUserToken(this), cid, "2"), false);
    }

    /**
     * Set in onCreate; the null checks in onClick and pinglun skip keyboard handling if the
     * service was not returned.
     */
    InputMethodManager imm;

    /**
     * Sends the trimmed text of mEdit, read when the request is built. On "200" it restores the
     * mNo bar, clears the text, hides the keyboard and reloads so the new comment and count
     * appear. On another code only the message is shown, and the input row and text stay for
     * another try.
     */
    private void pinglun() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, UpIconBean.class, mLine, false, new
                IUpdateUI<UpIconBean>() {
                    @Override
                    public void update(UpIconBean baseBean, LoadingAndRetryManager loadingAndRetryManager) {
                        if (!baseBean.getCode().equals("200")) {
                            AhTost.toast(VideoTuiDetailsActivity.this, baseBean.getMsg());
                            return;
                        }
                        AhTost.toast(VideoTuiDetailsActivity.this, baseBean.getMsg());
                        mNo.setVisibility(View.VISIBLE);
                        mYes.setVisibility(View.GONE);
                        mEdit.getText().clear();
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0); // 强制隐藏键盘
                        }
                        getDate();
                    }

                    @Override
                    public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
                    }
                }).post("https://api.video-site.example/api/comment/addVideoComment", W_RequestParams.pingLun(UserInfoUtils.getId(this), UserInfoUtils
                .getUserToken(this), cid, mEdit.getText().toString().trim()), false);
    }

    /**
     * Countdown used as a viewing timer: onResume creates it, and onPause, onDestroy and every
     * navigation away cancel it. Being an inner class, it calls the activity's upIcon when it
     * finishes.
     */
    private class Counts extends CountDownTimer {

        public Counts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Reached only if the full duration passes without a cancel.
         */
        @Override
        public void onFinish() {
            upIcon();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
