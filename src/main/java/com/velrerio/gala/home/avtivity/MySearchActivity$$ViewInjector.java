/*
 * Binds the search screen's widgets to MySearchActivity fields and unbinds them. inject looks up
 * each view by id in the source, casts it to the field's type and assigns it, and routes clicks on
 * the cancel view to the activity's onClick(). reset sets the same nine fields back to null so the
 * views are no longer referenced. inject must run before the activity reads any of these fields.
 */
package com.velrerio.gala.home.avtivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;
import com.zhy.toolsutils.view.singletagview.SingleTagView;

public class MySearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MySearchActivity target, Object source) {
    View view;
    target.mSeekEdt = (EditText) finder.findRequiredView(source, R.id.m_seek_edt, "field 'mSeekEdt'");
    target.actCourseSuosu = (LinearLayout) finder.findRequiredView(source, R.id.act_course_suosu, "field 'actCourseSuosu'");
    // The description text names both the field and the click method, so a missing m_cancle view
    // is reported against both.
    view = finder.findRequiredView(source, R.id.m_cancle, "field 'mCancle' and method 'onClick'");
    target.mCancle = (TextView) view;
    // The clicked view p0 is ignored because the target's onClick takes no arguments.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) { 
          target.onClick();
        }
      });
    target.mList = (ListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    target.mIsGone = (LinearLayout) finder.findRequiredView(source, R.id.m_is_gone, "field 'mIsGone'");
    target.mHotGrid = (SingleTagView) finder.findRequiredView(source, R.id.m_hot_grid, "field 'mHotGrid'");
    target.mHistoryGrid = (SingleTagView) finder.findRequiredView(source, R.id.m_history_grid, "field 'mHistoryGrid'");
    target.mParentView = (LinearLayout) finder.findRequiredView(source, R.id.m_parent_view, "field 'mParentView'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Clears exactly the nine fields that inject assigns; a field added there must be cleared here
   * too.
   */
  public static void reset(MySearchActivity target) {
    target.mSeekEdt = null;
    target.actCourseSuosu = null;
    target.mCancle = null;
    target.mList = null;
    target.mIsGone = null;
    target.mHotGrid = null;
    target.mHistoryGrid = null;
    target.mParentView = null;
    target.mLine = null;
  }
}
