package com.velrerio.gala.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * The video view of the video headers and detail screens; it plays as IjkVideoView does.
 */
public class CacheIjkVideoView extends IjkVideoView {

    public CacheIjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
