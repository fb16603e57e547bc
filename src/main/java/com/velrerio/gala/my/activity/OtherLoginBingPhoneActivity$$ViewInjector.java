/*
 * Binds eight views of OtherLoginBingPhoneActivity's layout to its fields. Clicks on the code
 * button and on the confirm button are routed to the single onClick(View), which tells the two
 * apart by view id. The reset method nulls the same eight fields. As with every required lookup, a
 * missing id stops inject and reports the described field.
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

public class OtherLoginBingPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OtherLoginBingPhoneActivity target, Object source) {
    target.mReturn = (ImageView) finder.findRequiredView(source, R.id.m_return, "field 'mReturn'");
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mPhone = (EditText) finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mCode = (EditText) finder.findRequiredView(source, R.id.m_code, "field 'mCode'");
    View view;
    view = finder.findRequiredView(source, R.id.m_btn_code, "field 'mBtnCode' and method 'onClick'");
    target.mBtnCode = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // The clicked view is passed through, so the target's switch on getId picks the
          // code-request branch.
          target.onClick(p0);
        }
      });
    // Reusing the local view variable is harmless, because each listener reads the clicked view
    // from its own p0 argument.
    view = finder.findRequiredView(source, R.id.m_determine, "field 'mDetermine' and method 'onClick'");
    target.mDetermine = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // Passes the confirm button, which selects the submit branch in the target's switch.
          target.onClick(p0);
        }
      });
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }

  /**
   * Clears every field inject assigned, including both buttons that had listeners attached.
   */
  public static void reset(OtherLoginBingPhoneActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mPhone = null;
    target.mCode = null;
    target.mBtnCode = null;
    target.mDetermine = null;
    target.mLine = null;
  }
}
