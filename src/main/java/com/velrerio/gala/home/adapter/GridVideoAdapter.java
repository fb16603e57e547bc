package com.velrerio.gala.home.adapter;

import android.content.Context;

/**
 * The picked-video grid: the same cells as GridImageAdapter (Glide draws a frame of the video
 * file), with its listener types.
 */
public class GridVideoAdapter extends GridImageAdapter {

    public GridVideoAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        super(context, onAddPicClickListener);
    }
}
