/*
 * Binds the activity's view fields and click handling: each field is set by looking up its
 * required view id in the source and casting it to the field's type, and four of those views
 * forward clicks to the activity's single onClick handler. The reset method nulls the same
 * thirteen fields, so the activity keeps no view references after unbinding. Inject has to run
 * before the activity reads any of these fields, and reset undoes it.
 */
package com.velrerio.gala.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.R;
import com.velrerio.gala.view.SmoothListView;

public class VideoPingDetailsActivity$$ViewInjector {
  /**
   * The target is final so that each anonymous click listener below can capture it and call back
   * into the activity.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.video.activity.VideoPingDetailsActivity target, Object source) {
    View view;
    // The description string names the field and method for the error that ButterKnife raises when
    // the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // The clicked view is passed on unchanged, because the activity's onClick switches on its id
    // to tell the four sources apart.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mList = (SmoothListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    target.refreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    // Only mReturn, mNo, mCancleTx and mCommintTx get click listeners, and this field is bound
    // without one.
    target.mEdt = (TextView) finder.findRequiredView(source, R.id.m_edt, "field 'mEdt'");
    // mNo is a layout, not a button, yet it still receives clicks that open the reply input.
    view = finder.findRequiredView(source, R.id.m_no, "field 'mNo' and method 'onClick'");
    target.mNo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_cancle_tx, "field 'mCancleTx' and method 'onClick'");
    target.mCancleTx = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_commint_tx, "field 'mCommintTx' and method 'onClick'");
    target.mCommintTx = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mTitles = (LinearLayout) finder.findRequiredView(source, R.id.m_titles, "field 'mTitles'");
    target.mEdit = (EditText) finder.findRequiredView(source, R.id.m_edit, "field 'mEdit'");
    // mYes gets no listener because the activity only toggles its visibility against mNo.
    target.mYes = (LinearLayout) finder.findRequiredView(source, R.id.m_yes, "field 'mYes'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Clears every field that inject set, in the same order, so later access to a view after reset
   * hits null.
   */
  public static void reset(com.velrerio.gala.video.activity.VideoPingDetailsActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mList = null;
    target.refreshLayout = null;
    target.mEdt = null;
    target.mNo = null;
    target.mCancleTx = null;
    target.mCommintTx = null;
    target.mTitles = null;
    target.mEdit = null;
    target.mYes = null;
    target.mLine = null;
  }
}
