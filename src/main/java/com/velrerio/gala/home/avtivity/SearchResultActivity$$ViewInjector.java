/*
 * Looks up each of SearchResultActivity's injected views by id in the source and stores it in the
 * matching field, and reset clears those fields again. The cancel view also gets a click listener
 * that forwards to the activity's onClick, so inject must run before any of these fields or that
 * listener are used.
 */
package com.velrerio.gala.home.avtivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.R;
import com.velrerio.gala.view.SmoothListView;

public class SearchResultActivity$$ViewInjector {
  /**
   * Each findRequiredView lookup fails with the quoted field text when its id is missing from
   * source, so every one of these ids must exist in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final SearchResultActivity target, Object source) {
    target.mSeekEdt = (EditText) finder.findRequiredView(source, R.id.m_seek_edt, "field 'mSeekEdt'");
    target.actCourseSuosu = (LinearLayout) finder.findRequiredView(source, R.id.act_course_suosu, "field 'actCourseSuosu'");
    View view;
    view = finder.findRequiredView(source, R.id.m_cancle, "field 'mCancle' and method 'onClick'");
    target.mCancle = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    target.mIsGone = (LinearLayout) finder.findRequiredView(source, R.id.m_is_gone, "field 'mIsGone'");
    target.mList = (ListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    target.mListView = (SmoothListView) finder.findRequiredView(source, R.id.m_List_view, "field 'mListView'");
    target.refreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mEmpty = (LinearLayout) finder.findRequiredView(source, R.id.m_empty, "field 'mEmpty'");
  }

  /**
   * Sets every field that inject filled back to null; the click listener set on the cancel view is
   * not removed here.
   */
  public static void reset(SearchResultActivity target) {
    target.mSeekEdt = null;
    target.actCourseSuosu = null;
    target.mCancle = null;
    target.mIsGone = null;
    target.mList = null;
    target.mListView = null;
    target.refreshLayout = null;
    target.mLine = null;
    target.mEmpty = null;
  }
}
