/*
 * Binds the password-change screen's views to UpdatePassActivity's fields and clears them on
 * reset. inject resolves each id in source and casts it to the field type. Only the return icon
 * and the confirm button get listeners, and both call target.onClick(View), which switches on the
 * view id. The right-hand text is bound as a field but gets no listener. reset nulls all eight
 * fields and does not remove the listeners.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class UpdatePassActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UpdatePassActivity target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description. A widget of
    // another class in the layout makes the cast fail.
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
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_pass_old, "field 'mPassOld'");
    target.mPassOld = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_pass_new, "field 'mPassNew'");
    target.mPassNew = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_pass_new1, "field 'mPassNew1'");
    target.mPassNew1 = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_determine, "field 'mDetermine' and method 'onClick'");
    target.mDetermine = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }

  public static void reset(UpdatePassActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mPassOld = null;
    target.mPassNew = null;
    target.mPassNew1 = null;
    target.mDetermine = null;
    target.mLine = null;
  }
}
