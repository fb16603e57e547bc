/*
 * Binds the settings screen's views from the layout into the SettingActivity fields and routes
 * their clicks. inject looks up each id in the given source and casts it to the field's widget
 * type. For the clickable rows and buttons it also installs a listener that hands the clicked view
 * to target.onClick, where a switch on the view id picks the action. reset nulls every field that
 * inject filled. The ids here have to match the @InjectView and @OnClick ids declared on the
 * activity.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class SettingActivity$$ViewInjector {
  /**
   * The source must already hold the inflated settings layout. findRequiredView throws for any id
   * it cannot find, and the quoted text names the field, so one missing view fails the whole
   * binding instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.my.activity.SettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // All eight clickable views share this pattern. The anonymous listener only forwards the view,
    // so the routing lives in SettingActivity.onClick, and a new button needs a matching case
    // there.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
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
    view = finder.findRequiredView(source, R.id.m_user_xieyi, "field 'mUserXieyi' and method 'onClick'");
    target.mUserXieyi = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_set_kefu, "field 'mSetKefu' and method 'onClick'");
    target.mSetKefu = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_set_fankui, "field 'mSetFankui' and method 'onClick'");
    target.mSetFankui = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_set_wenti, "field 'mSetWenti' and method 'onClick'");
    target.mSetWenti = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_set_about_us, "field 'mSetAboutUs' and method 'onClick'");
    target.mSetAboutUs = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // title, mRight, mSize and mLine get no listener. mSize is the label that initView fills with
    // the cache size or hides.
    view = finder.findRequiredView(source, R.id.m_size, "field 'mSize'");
    target.mSize = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_set_clear, "field 'mSetClear' and method 'onClick'");
    target.mSetClear = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_exit_login, "field 'mExitLogin' and method 'onClick'");
    target.mExitLogin = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }

  /**
   * Drops every view reference that inject set, so the activity no longer holds the view tree. Any
   * use of these fields before the next inject sees null.
   */
  public static void reset(com.velrerio.gala.my.activity.SettingActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mUserXieyi = null;
    target.mSetKefu = null;
    target.mSetFankui = null;
    target.mSetWenti = null;
    target.mSetAboutUs = null;
    target.mSize = null;
    target.mSetClear = null;
    target.mExitLogin = null;
    target.mLine = null;
  }
}
