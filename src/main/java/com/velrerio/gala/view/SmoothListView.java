package com.velrerio.gala.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView whose first row is its own pull header, added in the constructor, so every header a
 * screen adds and every item comes one position later (item 0 of a plain list is position 1).
 * The header has no height. Nothing listens for a pull or for the end of the list, so the two
 * switches only keep their flags.
 */
public class SmoothListView extends ListView {
    private boolean mRefreshEnable = true;
    private boolean mLoadMoreEnable = true;

    public SmoothListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View header = new View(context);
        header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);
    }

    public void setRefreshEnable(boolean enable) {
        mRefreshEnable = enable;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
    }
}
