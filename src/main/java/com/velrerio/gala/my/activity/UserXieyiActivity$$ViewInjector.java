/*
 * Binds the user-agreement screen's views to UserXieyiActivity's fields and clears them on reset.
 * Only the return icon gets a listener, and it calls the no-argument target.onClick(), dropping
 * the clicked view. Each lookup fails with its quoted description if the id is absent, and each
 * cast fails if the widget class differs. reset nulls the five fields and leaves the listener in
 * place.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class UserXieyiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserXieyiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_list, "field 'mList'");
    target.mList = (ListView) view;
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (RelativeLayout) view;
  }

  public static void reset(UserXieyiActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mList = null;
    target.mLine = null;
  }
}
