// Stands in for DKPlayer's video view (com.dueeeke.videoplayer.player.IjkVideoView). No frames are
// decoded: the view keeps its url and play state (idle, playing, paused), shows its controller
// inside itself and counts the time played as the playback position, which it reads from and saves
// to the ProgressManager. While playing, the view given to setGoneObj is hidden.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.StandardVideoController;

public class IjkVideoView extends FrameLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_PLAYING = 1;
    private static final int STATE_PAUSED = 2;

    private String mUrl;
    private int mState = STATE_IDLE;
    private long mPosition;
    private long mPlayingSince;
    private StandardVideoController mController;
    private ProgressManager mProgressManager;
    private IjkPlayer mPlayer;
    private View mGoneObj;
    private boolean mInManager;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVideoController(StandardVideoController controller) {
        if (mController != null) {
            removeView(mController);
            mController.setMediaPlayer(null);
        }
        mController = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setMediaPlayer(this);
            controller.setPlaying(mState == STATE_PLAYING);
        }
    }

    public void addToVideoViewManager() {
        mInManager = true;
    }

    public void setProgressManager(ProgressManager progressManager) {
        mProgressManager = progressManager;
    }

    public void setGoneObj(View view) {
        mGoneObj = view;
    }

    public void setCustomMediaPlayer(IjkPlayer player) {
        mPlayer = player;
    }

    public void start() {
        if (mState == STATE_PLAYING) {
            return;
        }
        if (mState == STATE_IDLE) {
            if (mPlayer == null) {
                mPlayer = new IjkPlayer(getContext());
            }
            // The IjkMediaPlayer made here is never given mUrl or prepared, so no media is opened,
            // unlike the library's view, which sets the data source and prepares the player.
            mPlayer.initPlayer();
            // The saved position only seeds the time counter and nothing seeks, whereas the
            // library seeks the player to the saved progress once it is prepared.
            mPosition = mProgressManager != null && mUrl != null ? mProgressManager.getSavedProgress(mUrl) : 0;
        }
        if (mInManager) {
            VideoViewManager.instance().setCurrentVideoPlayer(this);
        }
        setState(STATE_PLAYING);
    }

    public void pause() {
        if (mState == STATE_PLAYING) {
            setState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (mState == STATE_PAUSED) {
            setState(STATE_PLAYING);
        }
    }

    public void stopPlayback() {
        release();
    }

    public void release() {
        if (mState != STATE_IDLE) {
            setState(STATE_IDLE);
        }
        if (mInManager) {
            VideoViewManager.instance().clearCurrentVideoPlayer(this);
        }
    }

    public boolean isPlaying() {
        return mState == STATE_PLAYING;
    }

    /** There is no full-screen mode in the stand-in. */
    public boolean isFullScreen() {
        return false;
    }

    /** Back is never taken by the player (no full-screen mode to leave). */
    public boolean onBackPressed() {
        return false;
    }

    private void setState(int state) {
        if (mState == STATE_PLAYING) {
            // For example, playing from elapsed time 10000 ms to 14500 ms adds 4500 ms to
            // mPosition, which is then saved for mUrl.
            mPosition += SystemClock.elapsedRealtime() - mPlayingSince;
            if (mProgressManager != null && mUrl != null) {
                mProgressManager.saveProgress(mUrl, mPosition);
            }
        }
        mState = state;
        if (state == STATE_PLAYING) {
            mPlayingSince = SystemClock.elapsedRealtime();
        }
        if (mGoneObj != null) {
            mGoneObj.setVisibility(state == STATE_IDLE ? View.VISIBLE : View.GONE);
        }
        if (mController != null) {
            mController.setPlaying(state == STATE_PLAYING);
        }
    }
}
