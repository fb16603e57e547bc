/*
 * A ListView header that plays a featured video and shows its title, view count and time from a
 * VideoJieTanBean.DataBean. getView inflates the layout and binds the fields. It then sets up a
 * CacheIjkVideoView with a StandardVideoController, the URL, a thumbnail and a size, and adds the
 * row as a list header. Tapping go_zhuanti opens ZhuangtiActivity.
 */
package com.velrerio.gala.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.velrerio.gala.R;
import com.velrerio.gala.helper.ProgressManagerImpl;
import com.velrerio.gala.video.activity.ZhuangtiActivity;
import com.velrerio.gala.video.bean.VideoJieTanBean;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoHeardView extends AbsHeaderView<VideoJieTanBean.DataBean> {

    private Intent mIntent;
    @InjectView(R.id.m_jietan_icon)
    ImageView mJietanIcon;
    @InjectView(R.id.m_title)
    TextView mTitle;
    @InjectView(R.id.m_num)
    TextView mNum;
    @InjectView(R.id.m_time)
    TextView mTime;
    @InjectView(R.id.m_video_bg)
    LinearLayout mVideoBg;
    @InjectView(R.id.go_zhuanti)
    LinearLayout goZhuanti;
    @InjectView(R.id.m_top_view)
    LinearLayout mTopView;

    public VideoHeardView(Activity context) {
        super(context);
    }

    /**
     * Both fields are created in getView, so a second call replaces the player and controller
     * references.
     */
    private CacheIjkVideoView videoPlayer;
    private StandardVideoController controller;

    @OnClick(R.id.go_zhuanti)
    public void onClick() {
        mIntent = new Intent(mActivity,ZhuangtiActivity.class);
        mActivity.startActivity(mIntent);
    }

    @Override
    protected void getView(VideoJieTanBean.DataBean dataBean, ListView listView) {
        View view = mInflate.inflate(R.layout.video_head_one, listView, false);
        ButterKnife.inject(this, view);
        // The controller must exist before Glide loads into controller.getThumb() further down.
        controller = new StandardVideoController(mActivity);
        videoPlayer = view.findViewById(R.id.video_player);
        videoPlayer.setUrl(dataBean.getPath());
        videoPlayer.setVideoController(controller);
        controller.setTitle(dataBean.getTitle());
        mTitle.setText(dataBean.getTitle());
        // Concatenates the read count with a fixed text suffix.
        mNum.setText(dataBean.getSet_read_num() + "次观看");
        mTime.setText(dataBean.getV_time());
        RequestOptions requestOptions = new RequestOptions()
                .centerInside()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mActivity).load(dataBean.getImage())
                .apply(requestOptions)
                .into(controller.getThumb());
        int screenWidth = mActivity.getResources().getDisplayMetrics().widthPixels;
        // Height is 9/16 of the screen width plus one pixel, using integer division: on a
        // 1080-pixel screen, 1080*9/16 = 607, plus 1 gives 608.
        videoPlayer.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenWidth * 9 / 16 + 1));
        videoPlayer.addToVideoViewManager();
        videoPlayer.setProgressManager(new ProgressManagerImpl());
        videoPlayer.setGoneObj(mVideoBg);
        // Replaces the player with an IjkPlayer whose setOptions turns on the enable-accurate-seek
        // player option, so seeks aim at the exact requested position.
        videoPlayer.setCustomMediaPlayer(new IjkPlayer(mActivity) {
            @Override
            public void setOptions() {
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1L);
            }
        });
        // The header is added last, after the player is fully configured.
        listView.addHeaderView(view);

    }
}
