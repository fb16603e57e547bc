package com.zhy.toolsutils.adapter;

import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One bottom tab: its fragment, its label and icon views, and the icons for the two states.
 */
public class FragmentBean {

    Fragment fragment;
    TextView text;
    ImageView image;
    int normalRes;
    int selectedRes;

    public FragmentBean(Fragment fragment, TextView text, ImageView image, int normalRes, int selectedRes) {
        this.fragment = fragment;
        this.text = text;
        this.image = image;
        this.normalRes = normalRes;
        this.selectedRes = selectedRes;
    }
}
