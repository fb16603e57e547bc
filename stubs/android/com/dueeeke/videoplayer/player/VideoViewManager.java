// Stands in for DKPlayer (com.dueeeke.videoplayer.player.VideoViewManager): tracks the video view
// that plays now among those added with addToVideoViewManager(); starting another one releases it.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {

    private static VideoViewManager sInstance;
    private IjkVideoView mPlayer;

    public static synchronized VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    void setCurrentVideoPlayer(IjkVideoView player) {
        IjkVideoView old = mPlayer;
        mPlayer = player;
        if (old != null && old != player) {
            old.release();
        }
    }

    void clearCurrentVideoPlayer(IjkVideoView player) {
        if (mPlayer == player) {
            mPlayer = null;
        }
    }

    public void releaseVideoPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    public boolean onBackPressed() {
        return mPlayer != null && mPlayer.onBackPressed();
    }
}
