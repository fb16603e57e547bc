/*
 * Binds the change-phone layout's views onto a ChangePhoneActivity. inject looks up each id
 * through the Finder and casts it to the field's type. The back icon and the confirm button each
 * get a listener that passes the clicked view to the activity's single onClick. reset clears the
 * same five fields.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class ChangePhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChangePhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      }
    );
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    // Here mPhone is cast to TextView, not EditText as on the bind-phone screen, so the number is
    // only displayed.
    target.mPhone = (TextView) finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.m_determine, "field 'mDetermine' and method 'onClick'");
    target.mDetermine = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      }
    );
  }

  /**
   * Drops the references inject set, in the same field order.
   */
  public static void reset(ChangePhoneActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mPhone = null;
    target.mDetermine = null;
  }
}
