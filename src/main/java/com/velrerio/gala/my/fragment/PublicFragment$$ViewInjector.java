/*
 * Connects a PublicFragment to its inflated layout. inject looks up fourteen views by id through
 * the ButterKnife Finder and stores each one in the matching field of the target. It also gives
 * the four filter text views a click listener that forwards to the target's onClick. reset undoes
 * only the field half, setting the same fourteen fields back to null. inject must run after the
 * layout exists and reset after the view is torn down; PublicFragment calls them through
 * ButterKnife.inject and ButterKnife.reset.
 */
package com.velrerio.gala.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class PublicFragment$$ViewInjector {
  /**
   * The description string passed with each id goes into the error that findRequiredView raises
   * when the id is absent from source; a view of another type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.my.fragment.PublicFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_text1, "field 'mText1' and method 'onClick'");
    target.mText1 = (TextView) view;
    // Each listener passes the tapped view on, so a single target.onClick tells the four filters
    // apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_text2, "field 'mText2' and method 'onClick'");
    target.mText2 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_text3, "field 'mText3' and method 'onClick'");
    target.mText3 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.m_text4, "field 'mText4' and method 'onClick'");
    target.mText4 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    // These ten views are bound without any listener.
    target.mList = (ListView) finder.findRequiredView(source, R.id.m_List, "field 'mList'");
    target.mGone = (LinearLayout) finder.findRequiredView(source, R.id.m_gone, "field 'mGone'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mTougaoText = (TextView) finder.findRequiredView(source, R.id.m_tougao_text, "field 'mTougaoText'");
    target.mTougaoImg = (ImageView) finder.findRequiredView(source, R.id.m_tougao_img, "field 'mTougaoImg'");
    target.mTougao = (LinearLayout) finder.findRequiredView(source, R.id.m_tougao, "field 'mTougao'");
    target.mTimeText = (TextView) finder.findRequiredView(source, R.id.m_time_text, "field 'mTimeText'");
    target.mTimeImg = (ImageView) finder.findRequiredView(source, R.id.m_time_img, "field 'mTimeImg'");
    target.mTime = (LinearLayout) finder.findRequiredView(source, R.id.m_time, "field 'mTime'");
    target.mEmpty = (LinearLayout) finder.findRequiredView(source, R.id.m_empty, "field 'mEmpty'");
  }

  /**
   * Only the fields are cleared; listeners already set stay on their views.
   */
  public static void reset(com.velrerio.gala.my.fragment.PublicFragment target) {
    target.mText1 = null;
    target.mText2 = null;
    target.mText3 = null;
    target.mText4 = null;
    target.mList = null;
    target.mGone = null;
    target.mLine = null;
    target.mTougaoText = null;
    target.mTougaoImg = null;
    target.mTougao = null;
    target.mTimeText = null;
    target.mTimeImg = null;
    target.mTime = null;
    target.mEmpty = null;
  }
}
