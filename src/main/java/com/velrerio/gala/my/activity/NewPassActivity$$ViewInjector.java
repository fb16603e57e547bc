/*
 * Binds the views of NewPassActivity's layout to its fields and wires the confirm button to the
 * activity's no-argument onClick. The reset method clears the same seven fields, so the activity
 * keeps no view references afterwards. Every lookup is required, so inject must run only after the
 * layout holding all seven ids is in place.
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

public class NewPassActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewPassActivity target, Object source) {
    target.mReturn = (ImageView) finder.findRequiredView(source, R.id.m_return, "field 'mReturn'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mPassNew = (EditText) finder.findRequiredView(source, R.id.m_pass_new, "field 'mPassNew'");
    target.mPassNew1 = (EditText) finder.findRequiredView(source, R.id.m_pass_new1, "field 'mPassNew1'");
    View view;
    // The description names both the field and the handler, so a missing button is reported
    // against both uses.
    view = finder.findRequiredView(source, R.id.m_determine, "field 'mDetermine' and method 'onClick'");
    target.mDetermine = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // The clicked view is dropped because the target's handler takes no argument.
          target.onClick();
        }
      });
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Nulls every field inject assigned.
   */
  public static void reset(NewPassActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mPassNew = null;
    target.mPassNew1 = null;
    target.mDetermine = null;
    target.mLine = null;
  }
}
