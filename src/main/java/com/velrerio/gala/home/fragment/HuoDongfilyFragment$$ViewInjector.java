/*
 * Binds the three @InjectView fields of HuoDongfilyFragment to views found by id in an inflated
 * layout, and sets them back to null when asked.
 */
package com.velrerio.gala.home.fragment;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class HuoDongfilyFragment$$ViewInjector {
  /**
   * Every lookup is required: a missing id makes the finder fail with a message naming the field,
   * instead of leaving that field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.home.fragment.HuoDongfilyFragment target, Object source) {
    target.mList = (com.velrerio.gala.view.SmoothListView) finder.findRequiredView(source, R.id.m_List, "field 'mList'");
    target.refreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.mEmpty = (LinearLayout) finder.findRequiredView(source, R.id.m_empty, "field 'mEmpty'");
  }

  /**
   * Pairs with inject; afterwards the three fields stay null until the next inject.
   */
  public static void reset(com.velrerio.gala.home.fragment.HuoDongfilyFragment target) {
    target.mList = null;
    target.refreshLayout = null;
    target.mEmpty = null;
  }
}
