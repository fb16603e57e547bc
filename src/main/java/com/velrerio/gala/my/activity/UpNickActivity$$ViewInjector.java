/*
 * Binds the nickname screen's views to UpNickActivity's fields and clears them again. inject looks
 * up each id in source, casts it to the field's widget type and stores it. The return icon and the
 * right-hand text both forward clicks to target.onClick(View), which tells them apart by view id.
 * reset only nulls the fields and leaves the listeners on the views.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class UpNickActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UpNickActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    // Each cast fails if the layout uses a different widget class for that id.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mName = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }

  public static void reset(UpNickActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mName = null;
    target.mLine = null;
  }
}
