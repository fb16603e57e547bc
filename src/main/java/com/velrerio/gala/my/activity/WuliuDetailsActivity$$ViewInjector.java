/*
 * Binds eight views of WuliuDetailsActivity's layout to its fields. Only the return view gets a
 * click listener, and it calls the activity's no-argument onClick, so the clicked view is not
 * passed on. The other seven views, including the list and the m_line layout used for loading
 * states, are only cast and assigned. reset nulls all eight fields.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class WuliuDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WuliuDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(

          android.view.View p0) {
          // The listener drops p0 because the target method takes no arguments.
          target.onClick();
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    // mRight is only bound here, with no click handling, unlike the WenTi screen.
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mStatus = (TextView) finder.findRequiredView(source, R.id.m_status, "field 'mStatus'");
    target.mStyle = (TextView) finder.findRequiredView(source, R.id.m_style, "field 'mStyle'");
    target.mNum = (TextView) finder.findRequiredView(source, R.id.m_num, "field 'mNum'");
    target.mList = (ListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    target.mLine = (RelativeLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Undoes inject by nulling each field it assigned.
   */
  public static void reset(WuliuDetailsActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mStatus = null;
    target.mStyle = null;
    target.mNum = null;
    target.mList = null;
    target.mLine = null;
  }
}
