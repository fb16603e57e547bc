/*
 * Binds the fragment's refresh layout, list and empty view from an inflated view onto its fields,
 * and clears those fields again once that view is gone.
 */
package com.velrerio.gala.home.fragment;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.R;
import com.velrerio.gala.view.SmoothListView;

public class ClassfilyFragment$$ViewInjector {
  /**
   * Each lookup passes the field name, so a missing view ID can be reported against the field it
   * was meant for.
   */
  public static void inject(ButterKnife.Finder finder, final ClassfilyFragment target, Object source) {
    target.refreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.mList = (SmoothListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    target.mEmpty = (LinearLayout) finder.findRequiredView(source, R.id.m_empty, "field 'mEmpty'");
  }

  /**
   * Called through ButterKnife.reset from onDestroyView, so the fragment keeps no references to
   * views that have been destroyed.
   */
  public static void reset(ClassfilyFragment target) {
    target.refreshLayout = null;
    target.mList = null;
    target.mEmpty = null;
  }
}
