// Stands in for DKPlayer's ijkplayer wrapper (com.dueeeke.videoplayer.player.IjkPlayer). The video
// view calls initPlayer() when playback starts: it makes the (frameless) IjkMediaPlayer and lets a
// subclass set its options in setOptions().
package com.dueeeke.videoplayer.player;

import android.content.Context;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayer {

    protected IjkMediaPlayer mMediaPlayer;

    public IjkPlayer(Context context) {
    }

    void initPlayer() {
        mMediaPlayer = new IjkMediaPlayer();
        setOptions();
    }

    public void setOptions() {
    }
}
