package com.velrerio.gala.utils;

import android.content.Context;

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * Holds one video view for the whole app, so a video can move between screens without starting
 * again.
 */
public class SeamlessPlayHelper {
    private static SeamlessPlayHelper instance;
    private IjkVideoView mIjkVideoView;

    public static SeamlessPlayHelper getInstance() {
        if (instance == null) {
            instance = new SeamlessPlayHelper();
        }
        return instance;
    }

    /** The shared view, made on first use with the application context (it outlives activities). */
    public IjkVideoView getIjkVideoView() {
        if (mIjkVideoView == null) {
            mIjkVideoView = new IjkVideoView(application());
        }
        return mIjkVideoView;
    }

    /** The running application, which the framework keeps in ActivityThread. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
