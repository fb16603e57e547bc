/*
 * Binds a list of search-result video entries to list rows, each holding an inline IjkVideoView
 * player driven by a StandardVideoController. getView inflates item_video_list only when no
 * recycled row is offered, and builds a ViewHolder that sizes the player and gives it a custom
 * IjkPlayer. Every call then rebinds visibility, text, the video URL and the thumbnail for the
 * current position. Taps on either of the two clickable row areas send that entry's id to the
 * listener set through setOnItemClickListener, if one is set.
 */
package com.velrerio.gala.video.adapter;

import android.content.Context;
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
import com.velrerio.gala.home.bean.SearchVideoBean;

import java.util.List;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class SearchAdapter extends BaseAdapter {
    /**
     * This is the list passed in, kept as the same reference. Count, item lookup and click ids all
     * read from it.
     */
    private List<SearchVideoBean.DataBean> videos;
    /**
     * Used to inflate rows, to build each row's controller and player, to read the screen width
     * and to start Glide loads.
     */
    private Context context;

    public SearchAdapter(List<SearchVideoBean.DataBean> videos,Context context) {
        this.videos=videos;
        this.context=context;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int i) {
        return videos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so an id only identifies an entry while the list
        // order stays the same.
        return i;
    }

    /**
     * This is optional. While it is null, row taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    public View getView(final int position,  View convertView, ViewGroup parent) {
        SearchVideoBean.DataBean item = videos.get(position);
        SearchAdapter.ViewHolder viewHolder;
        // The ViewHolder is stored as the row's tag, so a recycled row skips the view lookups and
        // the player construction.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_video_list, parent, false);
            viewHolder = new SearchAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchAdapter.ViewHolder) convertView.getTag();
        }
        // Listeners are reassigned on every bind because a recycled row may have shown another
        // position. The captured position is looked up in videos when the tap happens.
        viewHolder.goZhuanti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {

                    mOnItemClickListener.onItemClick(videos.get(position).getId());

                }
            }
        });
        viewHolder.goGuanggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {

                    mOnItemClickListener.onItemClick(videos.get(position).getId());

                }
            }
        });
        // Every visibility is set explicitly so a reused row keeps nothing from its previous
        // binding. Here goGuanggao and mGuangimg are always hidden and the player area is always
        // shown.
        viewHolder.goGuanggao.setVisibility(View.GONE);
        viewHolder.goZhuanti.setVisibility(View.VISIBLE);
        viewHolder.mVideoBg.setVisibility(View.VISIBLE);
        viewHolder.ijkVideoView.setVisibility(View.VISIBLE);
        viewHolder.mGuangimg.setVisibility(View.GONE);
        viewHolder.mTitle.setText(item.getTitle());
        viewHolder.mNum.setText(item.getSet_read_num() + "次观看");
        // Nicknames over eight characters keep their first eight plus an ellipsis. For example,
        // abcdefghij becomes abcdefgh...·, followed by the creation time. Names of eight or fewer
        // characters appear whole.
        if(item.getNickname().length()>8){
            viewHolder.mName.setText(item.getNickname().substring(0,8)+"..."+"·"+item.getCreate_time());
        }else{
            viewHolder.mName.setText(item.getNickname()+"·"+item.getCreate_time());
        }


        // Appending an empty string always passes setText a String, so a numeric count is shown as
        // text and never read as a resource id.
        viewHolder.mLike.setText(item.getSet_collect_num() + "");
        viewHolder.mShare.setText(item.getSet_send_num() + "");
        // The URL, controller and title are rebound each time so the reused player plays this
        // position's video.
        viewHolder.ijkVideoView.setUrl(item.getPath());
        viewHolder.ijkVideoView.setVideoController(viewHolder.controller);
        viewHolder.controller.setTitle(item.getTitle());

        // The thumbnail is scaled to fit inside the controller's thumb view. It shows a solid
        // color while loading and is disk-cached with DiskCacheStrategy.ALL.
        RequestOptions requestOptions = new RequestOptions()
                .centerInside()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(item.getImage()).apply(requestOptions).into(viewHolder.controller.getThumb());
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }




    public interface OnItemClickListener {
        public void onItemClick(int id);
    }
    /**
     * This is a non-static inner class so it can read the adapter's context. One is built per
     * inflated row, and it owns that row's controller and player.
     */
    private class ViewHolder {
        private IjkVideoView ijkVideoView;
        private RelativeLayout relativeLayout;
        private StandardVideoController controller;

        private TextView mTitle;
        private TextView mNum;
        private TextView mName;

        private TextView mLike;
        private LinearLayout mVideoBg;
        private LinearLayout goZhuanti;
        private LinearLayout goGuanggao;

        private TextView mShare;
        private TextView mTitleAp;
        private ImageView mGuangimg;

        ViewHolder(View view) {
            ijkVideoView = view.findViewById(R.id.video_player);
            mTitle = view.findViewById(R.id.m_title);
            mNum = view.findViewById(R.id.m_num);
            mName = view.findViewById(R.id.m_name);
            goZhuanti = view.findViewById(R.id.go_zhuanti);
            goGuanggao = view.findViewById(R.id.go_guanggao);
            mVideoBg = view.findViewById(R.id.m_video_bg);
            relativeLayout = view.findViewById(R.id.video_obj);
            mLike = view.findViewById(R.id.m_home_num);
            mShare = view.findViewById(R.id.m_home_share_num);
            mTitleAp = view.findViewById(R.id.m_title_ap);
            mGuangimg = view.findViewById(R.id.m_guang_img);
            // The player spans the screen width at 16:9 plus one pixel, computed in integer math.
            // A 1080-pixel width gives 1080*9/16 = 607, then 608.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            ijkVideoView.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenWidth * 9 / 16+1));
            controller = new StandardVideoController(context);
            ijkVideoView.addToVideoViewManager();
            //设置进度管理器，保存播放进度
            ijkVideoView.setProgressManager(new ProgressManagerImpl());
            ijkVideoView.setGoneObj(relativeLayout);
            // This anonymous IjkPlayer overrides setOptions to enable accurate seeking, and
            // replaces the view's default media player.
            IjkPlayer player = new IjkPlayer(context) {
                @Override
                public void setOptions() {
                    // 4 = ijk player option category
                    mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1l);
                }
            };
            ijkVideoView.setCustomMediaPlayer(player);
        }
    }
}
