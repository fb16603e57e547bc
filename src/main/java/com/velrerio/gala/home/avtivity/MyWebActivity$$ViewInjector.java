/*
 * Binds the views of the article detail screen to MyWebActivity's fields and connects its
 * clickable views to the activity. inject looks up each required view in source, casts it to the
 * field's widget type and stores it on target. Seven of those views also get a click listener that
 * forwards to target.onClick, which tells them apart by view id. reset nulls every field that
 * inject set, so the two belong to the same view lifecycle.
 */
package com.velrerio.gala.home.avtivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;
import com.velrerio.gala.view.ProgressWebview;

/**
 * Holds no state; both methods are static and act only on the target passed in.
 */
public class MyWebActivity$$ViewInjector {
  /**
   * findRequiredView fails when the id is not in source, and the quoted text names the field and
   * handler used in that failure message. Each cast assumes the layout uses a matching widget
   * type; a mismatch throws ClassCastException during injection rather than on first use.
   */
  public static void inject(ButterKnife.Finder finder, final MyWebActivity target, Object source) {
    View view;
    // The local view is reused for every view that needs both a field and a listener, so each
    // listener is attached right away, before the next lookup overwrites the variable.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        // All seven listeners delegate to the same onClick, so a new clickable view also needs a
        // case for its id in the activity's switch.
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mWebview = (ProgressWebview) finder.findRequiredView(source, R.id.m_webView, "field 'mWebview'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    view = finder.findRequiredView(source, R.id.m_edt, "field 'mEdt' and method 'onClick'");
    // m_edt is bound as a plain TextView that opens the input panel, while m_edit further down is
    // the EditText that holds the typed comment.
    target.mEdt = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mPinglunNum = (TextView) finder.findRequiredView(source, R.id.m_pinglun_num, "field 'mPinglunNum'");
    view = finder.findRequiredView(source, R.id.m_pinglun, "field 'mPinglun' and method 'onClick'");
    target.mPinglun = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mCollectImg = (ImageView) finder.findRequiredView(source, R.id.m_collect_img, "field 'mCollectImg'");
    target.mCollectNum = (TextView) finder.findRequiredView(source, R.id.m_collect_num, "field 'mCollectNum'");
    view = finder.findRequiredView(source, R.id.m_collect, "field 'mCollect' and method 'onClick'");
    target.mCollect = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mNo = (LinearLayout) finder.findRequiredView(source, R.id.m_no, "field 'mNo'");
    view = finder.findRequiredView(source, R.id.m_cancle_tx, "field 'mCancleTx' and method 'onClick'");
    target.mCancleTx = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_commint_tx, "field 'mCommintTx' and method 'onClick'");
    target.mCommintTx = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mTitles = (LinearLayout) finder.findRequiredView(source, R.id.m_titles, "field 'mTitles'");
    target.mEdit = (EditText) finder.findRequiredView(source, R.id.m_edit, "field 'mEdit'");
    target.mYes = (LinearLayout) finder.findRequiredView(source, R.id.m_yes, "field 'mYes'");
    target.mListTui = (ListView) finder.findRequiredView(source, R.id.m_list_tui, "field 'mListTui'");
    target.mEmpty1 = (LinearLayout) finder.findRequiredView(source, R.id.m_empty1, "field 'mEmpty1'");
    target.mLines = (LinearLayout) finder.findRequiredView(source, R.id.m_lines, "field 'mLines'");
  }

  /**
   * Clears the field references once the views are no longer used; it only nulls fields and does
   * not remove the click listeners.
   */
  public static void reset(MyWebActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mWebview = null;
    target.mLine = null;
    target.mEdt = null;
    target.mPinglunNum = null;
    target.mPinglun = null;
    target.mCollectImg = null;
    target.mCollectNum = null;
    target.mCollect = null;
    target.mNo = null;
    target.mCancleTx = null;
    target.mCommintTx = null;
    target.mTitles = null;
    target.mEdit = null;
    target.mYes = null;
    target.mListTui = null;
    target.mEmpty1 = null;
    target.mLines = null;
  }
}
