/*
 * Binds the eighteen views of a MyTudiActivity's layout into its fields by resource id, casting
 * each to its field type. It attaches click listeners to six of them, and all six forward to the
 * target's single onClick, which tells them apart by view id. reset sets the same eighteen fields
 * back to null.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class MyTudiActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with its description string when source lacks that id, so all
   * eighteen ids must exist in the layout. The cast on the following line must match the view's
   * real class, or a ClassCastException is thrown during injection.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.my.activity.MyTudiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    // m_right is both a bound field and a click target; in the activity the tap opens
    // YaoMoreActivity.
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_edt, "field 'mEdt'");
    target.mEdt = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_safe_trader, "field 'mSafeTrader'");
    target.mSafeTrader = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_tougao_text, "field 'mTougaoText'");
    target.mTougaoText = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_tougao_img, "field 'mTougaoImg'");
    target.mTougaoImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_more, "field 'mMore'");
    target.mMore = (TextView) view;
    // mMoreClick, mZaoClick and mMoeeeClick are the three sort options. Each forwards to onClick,
    // where it sets a different type before reloading.
    view = finder.findRequiredView(source, R.id.m_more_click, "field 'mMoreClick' and method 'onClick'");
    target.mMoreClick = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_zao, "field 'mZao'");
    target.mZao = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_zao_click, "field 'mZaoClick' and method 'onClick'");
    target.mZaoClick = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_gone, "field 'mGone'");
    target.mGone = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_trader_list, "field 'mTraderList'");
    // The list is cast to the library's ZhyRecycleView, the type the activity's
    // RecyclerBaseAdapter is built against.
    target.mTraderList = (ZhyRecycleView) view;
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
    // m_aac is the control that opens and closes the sort menu mGone in the activity.
    view = finder.findRequiredView(source, R.id.m_aac, "field 'mAac' and method 'onClick'");
    target.mAac = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_empty, "field 'mEmpty'");
    target.mEmpty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_moren, "field 'mMoren'");
    target.mMoren = (TextView) view;
    // The last listener here, so all six ids named in the activity's @OnClick list have one once
    // inject returns.
    view = finder.findRequiredView(source, R.id.m_moeee_click, "field 'mMoeeeClick' and method 'onClick'");
    target.mMoeeeClick = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the same fields inject set; the anonymous listeners remain on the views.
   */
  public static void reset(com.velrerio.gala.my.activity.MyTudiActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mEdt = null;
    target.mSafeTrader = null;
    target.mTougaoText = null;
    target.mTougaoImg = null;
    target.mMore = null;
    target.mMoreClick = null;
    target.mZao = null;
    target.mZaoClick = null;
    target.mGone = null;
    target.mTraderList = null;
    target.mLine = null;
    target.mAac = null;
    target.mEmpty = null;
    target.mMoren = null;
    target.mMoeeeClick = null;
  }
}
