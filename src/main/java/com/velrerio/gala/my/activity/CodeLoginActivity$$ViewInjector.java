/*
 * Binds the scan-login layout's views onto a CodeLoginActivity. inject finds each id through the
 * Finder, casts it to the field's widget type and gives the back icon, login button and cancel
 * button one listener each. Every listener passes the clicked view to the activity's single
 * onClick, which switches on its id. reset clears the same six fields.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class CodeLoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CodeLoginActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.m_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.m_cancle, "field 'mCancle' and method 'onClick'");
    target.mCancle = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      }
    );
    // mAa gets no listener; CodeLoginActivity only hands it to its HTTP client as the request's
    // view.
    target.mAa = (LinearLayout) finder.findRequiredView(source, R.id.m_aa, "field 'mAa'");
  }

  /**
   * Nulls every field inject set so the activity no longer refers to its views.
   */
  public static void reset(CodeLoginActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mLogin = null;
    target.mCancle = null;
    target.mAa = null;
  }
}
