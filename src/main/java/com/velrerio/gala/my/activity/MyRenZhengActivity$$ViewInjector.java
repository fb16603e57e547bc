/*
 * Looks up the views of a MyRenZhengActivity's layout by resource id and casts each into the
 * matching field of the target. It sends clicks on the return button and the submit button to the
 * target's onClick. reset sets the same twelve fields back to null.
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

public class MyRenZhengActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with its description string when source has no view with that
   * id, so every one of these ids must exist in the layout. The cast on the following line must
   * match the view's real class, or a ClassCastException is thrown here rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.my.activity.MyRenZhengActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // The two listeners bound in this method, for m_return and m_authentication_go, both call the
    // same target.onClick, which tells them apart by view id.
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
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_name_ru, "field 'mNameRu'");
    target.mNameRu = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mName = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_authentication, "field 'mAuthentication'");
    target.mAuthentication = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_idcard, "field 'mIdcard'");
    target.mIdcard = (LinearLayout) view;
    // m_authentication_go is both a field and a click target, and the activity's validation and
    // request start from this listener.
    view = finder.findRequiredView(source, R.id.m_authentication_go, "field 'mAuthenticationGo' and method 'onClick'");
    target.mAuthenticationGo = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_authentication_no, "field 'mAuthenticationNo'");
    target.mAuthenticationNo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_name_yin, "field 'mNameYin'");
    target.mNameYin = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_id_yin, "field 'mIdYin'");
    target.mIdYin = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_authentication_yes, "field 'mAuthenticationYes'");
    target.mAuthenticationYes = (LinearLayout) view;
  }

  /**
   * Clears exactly the twelve fields inject set, in the same order; the anonymous listeners stay
   * attached to the views themselves.
   */
  public static void reset(com.velrerio.gala.my.activity.MyRenZhengActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mNameRu = null;
    target.mName = null;
    target.mAuthentication = null;
    target.mIdcard = null;
    target.mAuthenticationGo = null;
    target.mAuthenticationNo = null;
    target.mNameYin = null;
    target.mIdYin = null;
    target.mAuthenticationYes = null;
  }
}
