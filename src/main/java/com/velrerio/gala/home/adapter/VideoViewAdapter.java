/*
 * Feeds a list view with rows built from a list of NoZhuantiBean items, showing each row either as
 * a playable video entry or as an ad entry depending on the item's is_type. Rows are recycled: a
 * ViewHolder is created and tagged onto each newly inflated view, and it configures the
 * IjkVideoView player only at that point. Each later getView call rebinds the text, images,
 * visibility and click listeners for the current position. Ad taps open WenTiWebActivity with the
 * item's ad link, and the other tap target forwards the item's id to the listener registered
 * through setOnItemClickListener.
 */
package com.velrerio.gala.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.IjkPlayer;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.velrerio.gala.R;
import com.velrerio.gala.helper.ProgressManagerImpl;
import com.velrerio.gala.my.activity.WenTiWebActivity;
import com.velrerio.gala.video.bean.VideoJieTanBean;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import java.util.List;

public class VideoViewAdapter extends BaseAdapter {

    /**
     * Stored as the caller's list, not a copy, so getCount, getItem and getView always read the
     * caller's current contents.
     */
    private List<VideoJieTanBean.DataBean.NoZhuantiBean> videos;
    private Context context;
    /**
     * One Intent field shared by both ad click listeners; each click overwrites it before starting
     * the activity.
     */
    private Intent mIntent;

    public VideoViewAdapter(List<VideoJieTanBean.DataBean.NoZhuantiBean> videos, Context context) {
        this.videos = videos;
        this.context = context;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the item, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        VideoJieTanBean.DataBean.NoZhuantiBean video = videos.get(position);
        ViewHolder holder = null;
        // Inflation and player setup happen only when no recycled view is offered; otherwise the
        // holder saved in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are reattached on every bind so that a recycled row does not keep the position
        // it was bound to before.
        holder.goZhuanti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // Looks the item up again at click time instead of using the captured bean, so
                    // it reads whatever sits at that index when tapped.
                    mOnItemClickListener.onItemClick(videos.get(position).getId());
                }
            }
        });
        holder.goGuanggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(context, WenTiWebActivity.class);
                mIntent.putExtra("title", "广告详情");
                mIntent.putExtra("url", videos.get(position).getAd_link());
                context.startActivity(mIntent);
            }
        });
        holder.mGuangimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIntent = new Intent(context, WenTiWebActivity.class);
                mIntent.putExtra("title", "广告详情");
                mIntent.putExtra("url", videos.get(position).getAd_link());
                context.startActivity(mIntent);
            }
        });
        // An is_type of 1 selects the video layout and any other value selects the ad layout; both
        // branches set all five visibilities so a recycled row never keeps the other type's views.
        if (video.getIs_type() == 1) {
            holder.goGuanggao.setVisibility(View.GONE);
            holder.goZhuanti.setVisibility(View.VISIBLE);
            holder.mVideoBg.setVisibility(View.VISIBLE);
            holder.ijkVideoView.setVisibility(View.VISIBLE);
            holder.mGuangimg.setVisibility(View.GONE);
            holder.mTitle.setText(video.getTitle());
            holder.mNum.setText(video.getSet_read_num() + "次观看");
            // Long nicknames are cut to their first 8 characters plus an ellipsis, so a
            // 10-character name shows 8 characters, "...", "·" and the create time.
            if (video.getNickname().length() > 8) {
                holder.mName.setText(video.getNickname().substring(0, 8) + "..." + "·" + video.getCreate_time());
            } else {
                holder.mName.setText(video.getNickname() + "·" + video.getCreate_time());
            }
            holder.mLike.setText(video.getSet_collect_num() + "");
            holder.mTime.setText(video.getV_time());
            holder.mShare.setText(video.getSet_send_num() + "");
            // URL and controller are set on every bind so that a reused player plays this row's
            // video rather than the previous one.
            holder.ijkVideoView.setUrl(video.getPath());
            holder.ijkVideoView.setVideoController(holder.controller);
            holder.controller.setTitle(video.getTitle());
            // The thumbnail goes into the controller's thumb view, with a local placeholder shown
            // until the image loads and results cached on disk.
            RequestOptions requestOptions = new RequestOptions()
                    .optionalCenterCrop()
                    .placeholder(R.mipmap.video_list)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            //图片加载
            Glide.with(context).load(video.getImage())
                    .apply(requestOptions)
                    .into(holder.controller.getThumb());
        } else {
            holder.goGuanggao.setVisibility(View.VISIBLE);
            holder.goZhuanti.setVisibility(View.GONE);
            holder.mVideoBg.setVisibility(View.GONE);
            holder.ijkVideoView.setVisibility(View.GONE);
            holder.mGuangimg.setVisibility(View.VISIBLE);
            holder.mTitleAp.setText(video.getAd_title());
            // Ad images use a plain colour placeholder instead of the video placeholder.
            RequestOptions requestOptions = new RequestOptions()
                    .optionalCenterCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            //图片加载
            Glide.with(context).load(video.getAd_image())
                    .apply(requestOptions)
                    .into(holder.mGuangimg);
        }
        return convertView;
    }

    /**
     * Inner class so it can use the adapter's context; it holds one row's views plus that row's
     * own player and controller.
     */
    private class ViewHolder {
        private IjkVideoView ijkVideoView;
        private RelativeLayout relativeLayout;
        private StandardVideoController controller;
        private LinearLayout goZhuanti;
        private LinearLayout mVideoBg;
        private TextView mTitle;
        private LinearLayout goGuanggao;
        private TextView mNum;
        private TextView mName;
        private TextView mLike;
        private TextView mTime;
        private TextView mShare;
        private TextView mTitleAp;
        private ImageView mGuangimg;

        ViewHolder(View view) {
            ijkVideoView = view.findViewById(R.id.video_player);
            relativeLayout = view.findViewById(R.id.video_obj);
            goZhuanti = view.findViewById(R.id.go_zhuanti);
            goGuanggao = view.findViewById(R.id.go_guanggao);
            mVideoBg = view.findViewById(R.id.m_video_bg);
            mTitle = view.findViewById(R.id.m_title);
            mNum = view.findViewById(R.id.m_num);
            mName = view.findViewById(R.id.m_name);
            mLike = view.findViewById(R.id.m_home_num);
            mTime = view.findViewById(R.id.m_time);
            mShare = view.findViewById(R.id.m_home_share_num);
            mTitleAp = view.findViewById(R.id.m_title_ap);
            mGuangimg = view.findViewById(R.id.m_guang_img);
            // Height is width*9/16 in integer arithmetic plus one pixel: for a 1080-pixel-wide
            // screen that is 607 + 1 = 608.
            int width = context.getResources().getDisplayMetrics().widthPixels;//View的宽值/16高值/9,容错1像素
            ijkVideoView.setLayoutParams(new FrameLayout.LayoutParams(width, (width * 9 / 16) + 1));
            // One controller per holder, attached to the player again on every bind.
            controller = new StandardVideoController(context);
            //添加进VideoViewManager
            ijkVideoView.addToVideoViewManager();
            //设置进度管理器
            ijkVideoView.setProgressManager(new ProgressManagerImpl());
            ijkVideoView.setGoneObj(relativeLayout);
            // Supplies a player subclass whose setOptions turns on the enable-accurate-seek option
            // in the player option category.
            ijkVideoView.setCustomMediaPlayer(new IjkPlayer(context) {
                @Override
                public void setOptions() {
                    //选项类别4
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
                }
            });
        }
    }

    /**
     * The listener may stay null; taps on goZhuanti are then ignored.
     */
    public void setOnItemClickListener(VideoViewAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private VideoViewAdapter.OnItemClickListener mOnItemClickListener;

    /**
     * Receives the tapped item's id, not its position.
     */
    public interface OnItemClickListener {
        void onItemClick(int id);
    }
}
