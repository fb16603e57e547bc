/*
 * Binds CollectFragment's seven view fields from a layout: inject looks up each id in source
 * through the ButterKnife finder, casts the view and assigns it, and wires the select icon and the
 * cancel text to target.onClick; reset sets the same fields back to null.
 */
package com.velrerio.gala.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.R;

public class CollectFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final CollectFragment target, Object source) {
        target.mList = (ListView) finder.findRequiredView(source, R.id.m_List, "field 'mList'");
        // Both this view and m_cancle are stored and also given a listener that passes the clicked
        // view to target.onClick, which tells them apart by id.
        View view = finder.findRequiredView(source, R.id.m_is_select, "field 'mIsSelect' and method 'onClick'");
        target.mIsSelect = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.m_cancle, "field 'mCancle' and method 'onClick'");
        target.mCancle = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                }
        );
        target.mGone = (LinearLayout) finder.findRequiredView(source, R.id.m_gone, "field 'mGone'");
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.refreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.mEmpty = (LinearLayout) finder.findRequiredView(source, R.id.m_empty, "field 'mEmpty'");
    }

    /**
     * Reached through ButterKnife.reset in onDestroyView; until the next inject, every one of
     * these fields reads null.
     */
    public static void reset(CollectFragment target) {
        target.mList = null;
        target.mIsSelect = null;
        target.mCancle = null;
        target.mGone = null;
        target.mLine = null;
        target.refreshLayout = null;
        target.mEmpty = null;
    }

}
