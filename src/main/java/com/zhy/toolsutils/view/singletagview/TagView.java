package com.zhy.toolsutils.view.singletagview;

import android.content.Context;
import android.widget.TextView;

/**
 * The view of one tag in a SingleTagView.
 */
public class TagView extends TextView {

    public TagView(Context context) {
        super(context);
    }
}
