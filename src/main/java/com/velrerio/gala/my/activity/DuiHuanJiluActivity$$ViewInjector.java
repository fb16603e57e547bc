/*
 * Looks up each of the six required views by id in source, casts it and stores it in the
 * same-named field of the target activity, and makes the return view call the activity's
 * no-argument onClick. reset sets those same six fields back to null, undoing inject's
 * assignments.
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

public class DuiHuanJiluActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DuiHuanJiluActivity target, Object source) {
        View view;
        // The return view is held in a local because it is both cast into mReturn and given a
        // click listener.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
         target.mReturn= (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mList = (ListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
        target.refreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.mEmpty = (LinearLayout) finder.findRequiredView(source, R.id.m_empty, "field 'mEmpty'");
    }

    /**
     * Clears every field that inject filled, so the activity stops referencing its views.
     */
    public static void reset(DuiHuanJiluActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mList = null;
        target.refreshLayout = null;
        target.mEmpty = null;
    }
}
