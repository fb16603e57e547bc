/*
 * Binds SafeYanzhengActivity's eleven view fields from source. It attaches click listeners to the
 * back icon, the code button and the confirm button, each forwarding to target.onClick. reset
 * nulls the same eleven fields.
 */
package com.velrerio.gala.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

// Generated code from Butter Knife. Do not modify!
public class SafeYanzhengActivity$$ViewInjector {
  /**
   * Each findRequiredView fails with its description if the id is missing, and each cast fails if
   * the layout's widget type differs. For example, m_edt_code must be an EditText because the
   * activity reads its text.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.my.activity.SafeYanzhengActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.title = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (android.widget.TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mPhoneNum = (android.widget.TextView) finder.findRequiredView(source, R.id.m_phone_num, "field 'mPhoneNum'");
    target.mMessageCode = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.m_message_code, "field 'mMessageCode'");
    target.mEdtCode = (android.widget.EditText) finder.findRequiredView(source, R.id.m_edt_code, "field 'mEdtCode'");
    // mBtnCode is stored as a field as well as getting a listener, because the activity passes the
    // button to WHelperUtil.initHttpYzms.
    view = finder.findRequiredView(source, R.id.m_btn_code, "field 'mBtnCode' and method 'onClick'");
    target.mBtnCode = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mGetCode = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.m_get_code, "field 'mGetCode'");
    target.mNoCode = (android.widget.TextView) finder.findRequiredView(source, R.id.m_no_code, "field 'mNoCode'");
    // The confirm button's taps reach the branch that checks the entered code before any request
    // is sent.
    view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
    target.mQueding = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mLine = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }
  /**
   * This drops the field references only; the listeners from inject remain on the views.
   */
  public static void reset(com.velrerio.gala.my.activity.SafeYanzhengActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mPhoneNum = null;
    target.mMessageCode = null;
    target.mEdtCode = null;
    target.mBtnCode = null;
    target.mGetCode = null;
    target.mNoCode = null;
    target.mQueding = null;
    target.mLine = null;
  }
}
