/*
 * Binds a JinBiFragment's list and container views from its inflated layout into mList and mLine,
 * each looked up as a required view, and reset nulls both fields once the fragment's view is torn
 * down.
 */
package com.velrerio.gala.my.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class JinBiFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.my.fragment.JinBiFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_List, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }

  public static void reset(com.velrerio.gala.my.fragment.JinBiFragment target) {
    target.mList = null;
    target.mLine = null;
  }
}
