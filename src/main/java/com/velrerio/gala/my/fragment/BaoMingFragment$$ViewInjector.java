/*
 * Binds the three views of a BaoMingFragment from its inflated layout: inject looks up each id as
 * a required view and casts it into the matching field, and reset sets those same fields back to
 * null.
 */
package com.velrerio.gala.my.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class BaoMingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.my.fragment.BaoMingFragment target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent from the source,
    // so a layout without it never yields a null field.
    view = finder.findRequiredView(source, R.id.m_List, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_empty, "field 'mEmpty'");
    target.mEmpty = (LinearLayout) view;
  }

  public static void reset(com.velrerio.gala.my.fragment.BaoMingFragment target) {
    target.mList = null;
    target.mLine = null;
    target.mEmpty = null;
  }
}
