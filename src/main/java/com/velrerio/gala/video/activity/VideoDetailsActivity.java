/*
 * Plays one video and shows its details, comments, recommendations and an ad, all filled from one
 * detail request keyed by the "cid" extra. onCreate sizes and configures the player, and getDate
 * then loads the data. Its callback starts playback, fills the views, and refills pingList and
 * tuiList, creating each adapter on the first load and only notifying it on later loads.
 * Successful collect, uncollect and comment requests call getDate again so the screen shows the
 * new state. For logged-in users a ten-second Counts timer runs while the screen is resumed. If it
 * finishes, upIcon posts a watch task and shows a coin pop-up; pausing or opening another screen
 * from here cancels the timer.
 */
package com.velrerio.gala.video.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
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
import android.widget.RelativeLayout;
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.example.zhouwei.library.CustomPopWindow;
import com.velrerio.gala.R;
import com.velrerio.gala.helper.ProgressManagerImpl;
import com.velrerio.gala.home.bean.JiangliBean;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.login.activity.LoginActivity;
import com.velrerio.gala.my.activity.WenTiWebActivity;
import com.velrerio.gala.my.bean.BaseBean;
import com.velrerio.gala.my.bean.UpIconBean;
import com.velrerio.gala.utils.ButtonUtils;
import com.velrerio.gala.utils.ShareSDKUtils;
import com.velrerio.gala.video.bean.VideoDetailsBean;
import com.velrerio.gala.view.CacheIjkVideoView;
import com.velrerio.gala.view.CommonAdapter;
import com.velrerio.gala.view.UserInfoUtils;
import com.velrerio.gala.view.ViewHolder;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.utils.tool.SetListHeight;
import com.zhy.toolsutils.view.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@AhView(R.layout.activity_video_details)
public class VideoDetailsActivity extends BaseActivity {

    /**
     * Shared by every navigation action and overwritten on each use. It holds only the most
     * recently built Intent.
     */
    private Intent mIntent;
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
    @InjectView(R.id.m_go_ping_details)
    TextView mGoPingDetails;
    @InjectView(R.id.m_list_tui)
    ListView mListTui;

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
    @InjectView(R.id.m_empty)
    LinearLayout mEmpty;
    @InjectView(R.id.m_ad_img)
    ImageView mAdImg;
    @InjectView(R.id.m_empty1)
    LinearLayout mEmpty1;
    @InjectView(R.id.video_player)
    CacheIjkVideoView videoPlayer;
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.m_share)
    ImageView mShare;
    @InjectView(R.id.m_asg)
    RelativeLayout mAvs;


    /**
     * Comment, recommendation and ad adapters. The first two are created lazily by getGoods_list
     * and getGoods_list1 on the first successful load.
     */
    private CommonAdapter<VideoDetailsBean.DataBean.CommentBean> mApdater;
    private CommonAdapter<VideoDetailsBean.DataBean.TuijianBean> mApdater1;
    private CommonAdapter<VideoDetailsBean.DataBean.AdBean> mApdater2;

    /**
     * cid identifies the video in every request and is passed on to the comment screens. isCollect
     * holds the server's is_collect value, where "0" means not collected, and decides whether a
     * collect tap collects or uncollects.
     */
    private String cid = "", isCollect = "0";
    /**
     * The running reward timer, or null before the first resume of a logged-in user. Every
     * navigation path checks it for null before cancelling.
     */
    private Counts counts = null;
    private StandardVideoController standardVideoController;

    /**
     * These four values are copied from the last detail response and fed to the share dialog.
     * Until that response arrives they stay empty.
     */
    private String titleVideo = "";
    private String contentVideo = "";
    private String url = "";
    private String imgvideo = "";
    private String replyMode = "1";
    private String pid = "";
    InputMethodManager imm;
    private String adImg = "";
    /**
     * These lists are handed to the adapters once and then refilled in place with clear and
     * addAll, so the adapters always see current data without being rebuilt.
     */
    private ArrayList<VideoDetailsBean.DataBean.CommentBean> pingList = new ArrayList<>();
    private ArrayList<VideoDetailsBean.DataBean.TuijianBean> tuiList = new ArrayList<>();
    private ArrayList<VideoDetailsBean.DataBean.AdBean> adList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for showing and hiding the keyboard around the comment box. Each use checks for
        // null first.
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The player is sized to the full screen width at a 16:9 ratio, plus one pixel. For
        // example, 1080 px wide gives 1080*9/16 = 607 in integer division, so the height is 608.
        videoPlayer.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, (screenWidth * 9 / 16) + 1));
        standardVideoController = new StandardVideoController(this);
        videoPlayer.setVideoController(standardVideoController);
        videoPlayer.addToVideoViewManager();
        videoPlayer.setProgressManager(new ProgressManagerImpl());
        videoPlayer.setGoneObj(mAvs);
        // Supplies an IjkPlayer subclass whose only change is turning on accurate seeking, so
        // seeks land on the requested position.
        videoPlayer.setCustomMediaPlayer(new IjkPlayer(this) {
            @Override
            public void setOptions() {
                //精准seek
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L);
            }
        });
        // getStringExtra returns null when the extra is absent. In that case cid, first
        // initialised to "", becomes null and is sent as such in every request.
        cid = getIntent().getStringExtra("cid");
        this.initView();
    }


    /**
     * Reports that the video was watched, after Counts has run its full ten seconds. A non-200
     * code is ignored silently. On success it shows the coin pop-up with the returned number and
     * schedules its dismissal.
     */
    private void upIcon() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(VideoDetailsActivity.this, JiangliBean.class, mLine, false, new IUpdateUI<JiangliBean>() {
            @Override
            public void update(JiangliBean bean, LoadingAndRetryManager manager) {
                if (!bean.getCode().equals("200")) {
                    return;
                }
                obtPopWindow(bean.getData().getNum() + "");
                // Closes the pop-up after 10000 ms. This goes through the static codePopWindow, so
                // it acts on whichever pop-up was built most recently.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //关闭
                        codePopWindow.dissmiss();
                    }
                }, 10000);
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.videoapp.example/api/task/task_look", W_RequestParams.video20(UserInfoUtils.getId(VideoDetailsActivity.this), UserInfoUtils.getUserToken(this), cid), false);
    }

    /**
     * Static, so it is shared by every instance of this screen, including ones opened from the
     * recommendation list. Each obtPopWindow call replaces it.
     */
    private static CustomPopWindow codePopWindow;

    /**
     * Inflates the reward layout, shows it anchored to mLine at the bottom-right with a 180 px
     * vertical offset, and then writes the coin text into the inflated view.
     */
    private void obtPopWindow(String num) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_jin_dong, null);
        //创建并显示popWindow

        codePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(true)
                .enableBackgroundDark(false)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.CustomPopWindowStyle1)
                .create()
                .showAtLocation(mLine, Gravity.BOTTOM | Gravity.RIGHT, 0, 180);
        // Looked up in contentView after the window is shown. This still updates the visible
        // pop-up because the same inflated view is displayed.
        TextView mJinbiIcon = contentView.findViewById(R.id.m_jinbi_num);

        mJinbiIcon.setText("金币+" + num);

    }

    /**
     * Loads the full detail for cid and rebuilds the screen. It runs on open and again after each
     * successful collect, uncollect or comment, so playback is also given the URL again and
     * restarted each time.
     */
    private void getDate() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, VideoDetailsBean.class, mLine, false, new IUpdateUI<VideoDetailsBean>() {
            @Override
            public void update(VideoDetailsBean bean, LoadingAndRetryManager manager) {
                // On a non-200 code only the server message is toasted. All views and fields keep
                // their previous values.
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(VideoDetailsActivity.this, bean.getMsg());
                    return;
                }
                String title = bean.getData().getVideo().getTitle();
                standardVideoController.setTitle(title);
                contentVideo = bean.getData().getVideo().getContent();
                titleVideo = title;
                imgvideo = bean.getData().getVideo().getImage();
                url = bean.getData().getVideo().getPath();
                RequestOptions options = new RequestOptions()
                        .optionalCenterCrop()
                        .placeholder(R.mipmap.video_list)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(VideoDetailsActivity.this)
                        .load(bean.getData().getVideo().getImage())
                        .apply(options)
                        .into(standardVideoController.getThumb());
                videoPlayer.setUrl(bean.getData().getVideo().getPath());
                videoPlayer.start();
                mTitle.setText(bean.getData().getVideo().getTitle());
                mLookNum.setText(bean.getData().getVideo().getRead_num() + "次观看");
                mLikeNum.setText(bean.getData().getVideo().getCollect_num());
                mShareNum.setText(bean.getData().getVideo().getSend_num());
                mContent.setText(Html.fromHtml(bean.getData().getVideo().getContent(), null, null));
                mNick.setText(bean.getData().getVideo().getNickname());
                mTime.setText(bean.getData().getVideo().getCreate_time());
                mPinglunNum.setText(bean.getData().getVideo().getComment_num());
                Glide.with(VideoDetailsActivity.this)
                        .load(bean.getData().getVideo().getUser_icon())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIcon);

                // The ad link is stored here so a tap on mAdImg can open it in the web page
                // screen.
                adImg = bean.getData().getAd().getAd_link();

                Glide.with(VideoDetailsActivity.this)
                        .load(bean.getData().getAd().getAd_image())
                        .apply(RequestOptions.centerCropTransform())
                        .into(mAdImg);

                mCollectNum.setText(bean.getData().getVideo().getCollect_num());

                // The icon follows the server's flag: "0" shows the normal icon and any other
                // value shows the selected one.
                isCollect = bean.getData().getVideo().getIs_collect();
                if (isCollect.equals("0")) {
                    mCollectImg.setImageResource(R.mipmap.home_collect);
                } else {
                    mCollectImg.setImageResource(R.mipmap.home_collect_select);
                }

                pingList.clear();
                pingList.addAll(bean.getData().getComment());
                // The first successful load builds the adapter, which also installs the item click
                // listener. Later loads only notify it, because the list instance is unchanged.
                if (mApdater != null) {
                    mApdater.notifyDataSetChanged();
                } else {
                    getGoods_list();
                }

                // Shows the placeholder instead of the list when the response has no comments. The
                // same check is repeated for recommendations below.
                if (pingList != null && pingList.size() != 0) {
                    mEmpty.setVisibility(View.GONE);
                    mListPing.setVisibility(View.VISIBLE);
                } else {
                    mEmpty.setVisibility(View.VISIBLE);
                    mListPing.setVisibility(View.GONE);
                }

                tuiList.clear();
                tuiList.addAll(bean.getData().getTuijian());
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

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {
            }
        }).post("https://api.videoapp.example/api/video/videoDetial", W_RequestParams.videoDetails(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), cid), false);
    }

    /**
     * Builds the comment adapter over pingList and attaches it to mListPing. Each row shows the
     * avatar, text, like count and time. The replies row appears only when the reply count is not
     * "0", for example "3" gives a "3 replies" label.
     */
    private void getGoods_list() {
        mApdater = new CommonAdapter<VideoDetailsBean.DataBean.CommentBean>(VideoDetailsActivity.this, pingList, R.layout.item_zixun_pinglun) {
            @Override
            public void convert(ViewHolder holder, final VideoDetailsBean.DataBean.CommentBean bean, final int position) {
                RequestOptions options6 = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(VideoDetailsActivity.this)
                        .load(bean.getUser_icon())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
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
                // Tapping the like area opens the full comment list for this video, not a like
                // action. It cancels the reward timer like every other way of leaving the screen.
                holder.getView(R.id.m_home_like).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIntent = new Intent(VideoDetailsActivity.this, VideoListPingActivity.class);
                        mIntent.putExtra("cid", cid);
                        startActivity(mIntent);
                        if (counts != null) {
                            counts.cancel();
                        }
                    }
                });
                //分享
                holder.getView(R.id.m_home_share).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                //更多
                holder.getView(R.id.m_content_ping).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here the comment's own id is sent as the "cid" extra, so the detail
                        // screen receives a comment id rather than the video id.
                        mIntent = new Intent(VideoDetailsActivity.this, VideoPingDetailsActivity.class);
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
        // Tapping any comment row, whatever its position, opens the comment list for the whole
        // video.
        mListPing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mIntent = new Intent(VideoDetailsActivity.this, VideoListPingActivity.class);
                mIntent.putExtra("cid", cid);
                startActivity(mIntent);
                if (counts != null) {
                    counts.cancel();
                }
            }
        });
    }


    /**
     * Builds the recommendation adapter over tuiList. When the user id is "-1" every row shows the
     * uncollected icon. Otherwise each row follows its own is_collect value, where "0" means
     * uncollected.
     */
    private void getGoods_list1() {
        mApdater1 = new CommonAdapter<VideoDetailsBean.DataBean.TuijianBean>(VideoDetailsActivity.this, tuiList, R.layout.item_tuijian_list) {
            @Override
            public void convert(ViewHolder holder, final VideoDetailsBean.DataBean.TuijianBean bean, final int position) {
                RequestOptions options = new RequestOptions()
                        .optionalCenterCrop()
                        .placeholder(R.mipmap.zixun_default)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(VideoDetailsActivity.this)
                        .load(bean.getImage())
                        .apply(options)
                        .into((ImageView) holder.getView(R.id.m_home_img));

                holder.setText(R.id.m_title, bean.getTitle());
                holder.setText(R.id.m_name, bean.getCreate_time());
                holder.setText(R.id.m_home_num, bean.getCollect_num());
                holder.setText(R.id.m_home_share_num, bean.getSend_num() + "");
                if (UserInfoUtils.getId(VideoDetailsActivity.this).equals("-1")) {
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
        //设置listview的高度
        SetListHeight.setLvHeight(mListTui, mApdater1, 2);
        mListTui.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens another instance of this same screen for the chosen recommendation,
                // passing that item's id as the new cid. The position indexes tuiList directly.
                Intent intent = new Intent(VideoDetailsActivity.this, VideoDetailsActivity.class);
                intent.putExtra("cid", tuiList.get(position).getId() + "");
                startActivity(intent);
                if (counts != null) {
                    counts.cancel();
                }
            }
        });
    }


    /**
     * Only starts the first data load. Player setup in onCreate has already run by then.
     */
    private void initView() {
        getDate();
    }


    /**
     * Pauses playback and stops the reward timer, so time spent away never counts toward the ten
     * seconds.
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
        // A user id of "-1" is treated as logged out, so no timer starts. Otherwise a fresh
        // ten-second timer with one-second ticks starts, so each resume restarts the wait from
        // zero.
        if (!UserInfoUtils.getId(this).equals("-1")) {
            //开启计时
            counts = new Counts(10 * 1000, 1000);
            if (counts != null) {
                counts.start();
            }
        }

    }

    /**
     * Detaches the player from its FrameLayout parent, clears its controller, then releases it,
     * and finally stops any pending reward timer so upIcon cannot fire after destruction.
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
     * Removal happens only when the parent is a FrameLayout. Any other parent leaves the player
     * attached.
     */
    private void removePlayerFormParent() {
        ViewParent parent = videoPlayer.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(videoPlayer);
        }
    }

    @Override
    public void onBackPressed() {
        // The player gets the first chance to consume the back press. The activity handles it only
        // when the player returns false.
        if (!videoPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * One handler for every bound clickable view, chosen by view id. Each action that opens
     * another screen from here cancels the reward timer. Comment list, comment box and collect
     * show a login dialog instead when the user id is "-1".
     */
    @OnClick({R.id.m_ad_img, R.id.m_edt, R.id.m_pinglun, R.id.m_collect, R.id.m_commint_tx, R.id.m_cancle_tx, R.id.m_return,R.id.m_share,R.id.m_go_ping_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_ad_img:
                mIntent = new Intent(this, WenTiWebActivity.class);
                mIntent.putExtra("title", "视频详情广告");
                mIntent.putExtra("url", adImg);
                startActivity(mIntent);
                if (counts != null) {
                    counts.cancel();
                }
                break;
            case R.id.m_go_ping_details:
                if (UserInfoUtils.getId(this).equals("-1")) {
                    new DialogUtils(VideoDetailsActivity.this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(VideoDetailsActivity.this, LoginActivity.class);
                            mIntent.putExtra("type","1");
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
            case R.id.m_edt://评论
                if (UserInfoUtils.getId(this).equals("-1")) {
                    new DialogUtils(VideoDetailsActivity.this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(VideoDetailsActivity.this, LoginActivity.class);
                            mIntent.putExtra("type","1");
                            startActivity(mIntent);
                        }

                        @Override
                        public void doClickLeft() {

                        }
                    };
                } else {
                    // Swaps the bottom bar from the collapsed mNo row to the mYes input row. It
                    // then focuses mEdit and asks for the soft keyboard.
                    mNo.setVisibility(View.GONE);
                    mYes.setVisibility(View.VISIBLE);
                    if (imm != null) {
                        mEdit.requestFocus();
                        imm.showSoftInput(mEdit, 0);
                    }
                }
                break;
            case R.id.m_pinglun:
                if (UserInfoUtils.getId(this).equals("-1")) {
                    new DialogUtils(VideoDetailsActivity.this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(VideoDetailsActivity.this, LoginActivity.class);
                            mIntent.putExtra("type","1");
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

            case R.id.m_collect:
                if (UserInfoUtils.getId(this).equals("-1")) {
                    new DialogUtils(VideoDetailsActivity.this, "登录", "你还没有登录", "", "取消", "登录") {
                        @Override
                        public void doClickRight() {
                            mIntent = new Intent(VideoDetailsActivity.this, LoginActivity.class);
                            mIntent.putExtra("type","1");
                            startActivity(mIntent);
                        }

                        @Override
                        public void doClickLeft() {

                        }
                    };
                } else {
                    // Taps on collect that come too quickly after the previous one are ignored, so
                    // one gesture cannot send both a collect and an uncollect request.
                    if (!ButtonUtils.isFastDoubleClick(R.id.m_collect)) {
                        if (isCollect.equals("0")) {
                            shoucang();
                        } else {
                            cancle();
                        }
                    }
                }
                break;
            case R.id.m_share:
                // Logged-out users get the share dialog with a null listener, so no share-task
                // request follows. Logged-in users get defaultShareListner, which reports the
                // share on completion.
                if (UserInfoUtils.getId(this).equals("-1")) {
                    ShareSDKUtils.getInstance(this);
                    ShareSDKUtils.useDefaultGUI(titleVideo, contentVideo, imgvideo, url, null);
                } else {
                    ShareSDKUtils.getInstance(this);
                    ShareSDKUtils.useDefaultGUI(titleVideo, contentVideo, imgvideo, url, defaultShareListner);
                }

                break;
            // Restores the collapsed bar and hides the keyboard without sending anything. Typed
            // text stays in mEdit.
            case R.id.m_cancle_tx:
                mNo.setVisibility(View.VISIBLE);
                mYes.setVisibility(View.GONE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
                }
                break;

            case R.id.m_commint_tx:
                // Input that is empty or only whitespace gets a prompt and is never sent.
                // Otherwise the trimmed text is posted.
                if (mEdit.getText().toString().trim().equals("")) {
                    toast("请先输入内容");
                } else {
                    pinglun();
                }
                break;

            case R.id.m_return:
                finish();
                break;
        }
    }


    /**
     * Removes the video from collections. The trailing "2" is passed through as sent. On success
     * the detail reload updates isCollect, the icon and the count. Only this request shows the
     * retry view on failure.
     */
    private void cancle() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(this, BaseBean.class, mLine, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean bean, LoadingAndRetryManager manager) {
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(VideoDetailsActivity.this, bean.getMsg());
                    return;
                }
                AhTost.toast(VideoDetailsActivity.this, bean.getMsg());
                getDate();
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager manager) {
                manager.showRetry();
            }
        }).post("https://api.videoapp.example/api/collect/nocollect", W_RequestParams.cancleCollect(UserInfoUtils.getId(this), UserInfoUtils.getUserToken(this), cid, "2"), false);
    }

    /**
     * Adds the video to collections with the same arguments as cancle, then reloads the details so
     * isCollect flips to the server's new value.
     */
    private void shoucang() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(VideoDetailsActivity.this, UpIconBean.class, mLine, false, new IUpdateUI<UpIconBean>() {
            @Override
            public void update(UpIconBean bean, LoadingAndRetryManager manager) {
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(VideoDetailsActivity.this, bean.getMsg());
                    return;
                }
                AhTost.toast(VideoDetailsActivity.this, bean.getMsg());
                getDate();
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.videoapp.example/api/collect/collect", W_RequestParams.shoucang(UserInfoUtils.getId(VideoDetailsActivity.this), UserInfoUtils.getUserToken(this), cid, "2"), false);
    }

    /**
     * Posts the trimmed text of mEdit as a comment on cid. On success it collapses the input bar,
     * clears the text, hides the keyboard and reloads, which refills pingList and the comment
     * count.
     */
    private void pinglun() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(VideoDetailsActivity.this, UpIconBean.class, mLine, false, new IUpdateUI<UpIconBean>() {
            @Override
            public void update(UpIconBean bean, LoadingAndRetryManager manager) {
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(VideoDetailsActivity.this, bean.getMsg());
                    return;
                }
                AhTost.toast(VideoDetailsActivity.this, bean.getMsg());
                mNo.setVisibility(View.VISIBLE);
                mYes.setVisibility(View.GONE);
                mEdit.getText().clear();
                if (imm != null) {
                    imm.hideSoftInputFromWindow(mEdit.getWindowToken(), 0);
                }
                getDate();
            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.videoapp.example/api/comment/addVideoComment", W_RequestParams.pingLun(UserInfoUtils.getId(VideoDetailsActivity.this), UserInfoUtils.getUserToken(this), cid, mEdit.getText().toString().trim()), false);
    }


    /**
     * Share callbacks are posted through mHandler, so share() and the toasts run on mHandler's
     * thread rather than on the thread the callback arrives on.
     */
    private PlatformActionListener defaultShareListner = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    share();
                }
            });

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(VideoDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                }
            });

        }

        @Override
        public void onCancel(Platform platform, int i) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(VideoDetailsActivity.this, "分享已取消", Toast.LENGTH_SHORT).show();
                }
            });

        }
    };

    /**
     * Static and created when the class is initialised, so it is tied to the looper of the thread
     * that first loads this class.
     */
    private static Handler mHandler = new Handler();

    /**
     * Reports a completed share for cid so the server can credit the share task. The server's
     * message is toasted for both success and non-200 codes.
     */
    private void share() {
        AsyHttpClicenUtils.getNewInstance(mLine).asyHttpClicenUtils(VideoDetailsActivity.this, UpIconBean.class, mLine, false, new IUpdateUI<UpIconBean>() {
            @Override
            public void update(UpIconBean bean, LoadingAndRetryManager manager) {
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(VideoDetailsActivity.this, bean.getMsg());
                    return;
                }
                AhTost.toast(VideoDetailsActivity.this, bean.getMsg());

            }

            @Override
            public void sendFail(ExceptionType exceptionType, LoadingAndRetryManager loadingAndRetryManager) {

            }
        }).post("https://api.videoapp.example/api/task/task_share", W_RequestParams.shareBack(UserInfoUtils.getId(VideoDetailsActivity.this), UserInfoUtils.getUserToken(this), cid, "2"), false);
    }


    /**
     * Countdown used only for the watch reward. Ticks do nothing, and only onFinish acts.
     */
    private class Counts extends CountDownTimer {
        public Counts(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }


        @Override
        public void onFinish() {
            // Reached only if the timer was neither cancelled nor replaced before the ten seconds
            // ran out.
            upIcon();

        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
