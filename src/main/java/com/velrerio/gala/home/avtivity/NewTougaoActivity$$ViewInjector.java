/*
 * Finds the activity's eight views by id through a ButterKnife Finder, stores them in its fields,
 * and sends clicks on the return icon and the right-hand text to the activity's single onClick.
 * reset clears the same fields. The activity's initView reads recycler, both edit texts and mLine2
 * straight away, so those fields must be set before it runs.
 */
package com.velrerio.gala.home.avtivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class NewTougaoActivity$$ViewInjector {
  /**
   * Each description string names the field, and the method where there is one, so a missing id
   * reports which binding failed.
   */
  public static void inject(ButterKnife.Finder finder, final NewTougaoActivity target, Object source) {
    View view;
    // The shared local is reused so the view is looked up once, stored and given a listener.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // Both listeners forward to the same target.onClick, which switches on the view id to tell the
    // two views apart.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mSeekEdt = (EditText) finder.findRequiredView(source, R.id.m_seek_edt, "field 'mSeekEdt'");
    target.mSeekContent = (EditText) finder.findRequiredView(source, R.id.m_seek_content, "field 'mSeekContent'");
    target.recycler = (RecyclerView) finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine2 = (LinearLayout) finder.findRequiredView(source, R.id.m_line2, "field 'mLine2'");
  }

  /**
   * Sets each of the eight fields to null; the click listeners attached in inject stay on the
   * views.
   */
  public static void reset(NewTougaoActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mSeekEdt = null;
    target.mSeekContent = null;
    target.recycler = null;
    target.mLine = null;
    target.mLine2 = null;
  }
}
