/*
 * Binds the shop screen's views into ShopActivity fields and wires its two clickable views, the
 * return icon and mJilu, to target.onClick. Every id must exist in source or inject throws. reset
 * nulls the same fields again.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class ShopActivity$$ViewInjector {
  /**
   * mRecyview and refreshLayout are bound here and used by ShopActivity.initView from onCreate, so
   * binding must be done before that runs.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.my.activity.ShopActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_icon, "field 'mIcon'");
    target.mIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_jin_num, "field 'mJinNum'");
    target.mJinNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_recyview, "field 'mRecyview'");
    target.mRecyview = (ZhyRecycleView) view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.m_jilu, "field 'mJilu' and method 'onClick'");
    target.mJilu = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears all eight references that inject set. The activity must not touch them afterwards.
   */
  public static void reset(com.velrerio.gala.my.activity.ShopActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mIcon = null;
    target.mJinNum = null;
    target.mRecyview = null;
    target.refreshLayout = null;
    target.mJilu = null;
  }
}
