/*
 * Binds the ListLiwuActivity view fields to views found by id in source, and clears them again.
 * inject looks up each id through finder, casts the view to the field's type and assigns it. The
 * back button also gets a click listener that forwards to target.onClick. reset nulls the same six
 * fields.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.R;

public class ListLiwuActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.my.activity.ListLiwuActivity target, Object source) {
        View view;
        // The description string names both the field and the method, so the finder's error for a
        // missing m_return view reports what needed it.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick();
                    }
                });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mList = (ListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
        target.mEmpty = (LinearLayout) finder.findRequiredView(source, R.id.m_empty, "field 'mEmpty'");
        target.refreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    }

    /**
     * Only the field references are cleared; the click listener set on m_return by inject stays on
     * the view.
     */
    public static void reset(com.velrerio.gala.my.activity.ListLiwuActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mList = null;
        target.mEmpty = null;
        target.refreshLayout = null;
    }
}
