package com.velrerio.gala.view;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.velrerio.gala.R;

/**
 * Title row above a comment list. The entity is not shown.
 */
public class PingLunHeadTitleView extends AbsHeaderView<String> {

    public PingLunHeadTitleView(Activity activity) {
        super(activity);
    }

    @Override
    protected void getView(String entity, ListView listView) {
        View view = mInflate.inflate(R.layout.head_pinglun_title, listView, false);
        listView.addHeaderView(view);
    }
}
