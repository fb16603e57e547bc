/*
 * Binds each view of SafeCenterActivity's layout into the activity's fields and wires up click
 * handling. inject looks up every id in source through the Finder, casts the result to the field's
 * widget type and stores it on target. For the back icon and the seven security rows it also
 * installs a listener that forwards the tapped view to target.onClick, where a switch on the id
 * picks the action. reset nulls the same nineteen fields that inject assigns, and nothing else.
 */
package com.velrerio.gala.my.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

// Generated code from Butter Knife. Do not modify!
public class SafeCenterActivity$$ViewInjector {
  /**
   * Lookup and cast problems surface here. findRequiredView fails with the given description when
   * an id is missing, and a cast to the wrong widget type throws ClassCastException. So a layout
   * edit that removes or retypes any of these ids breaks injection at this point rather than later
   * in the activity.
   */
  public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.my.activity.SafeCenterActivity target, Object source) {
    // This local is reused for the views that need both a field and a listener. The found view is
    // cast once for the field and kept untyped for setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (android.widget.ImageView) view;
    // Every listener captures the final target and passes the clicked view through unchanged.
    // SafeCenterActivity.onClick tells the rows apart by view.getId(), so a new clickable id needs
    // a case there as well as a listener here.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Display-only views get a field but no listener; the activity writes their text or visibility
    // after the status reply.
    target.title = (android.widget.TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (android.widget.TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mPassText = (android.widget.TextView) finder.findRequiredView(source, R.id.m_pass_text, "field 'mPassText'");
    view = finder.findRequiredView(source, R.id.m_safe_login_pass, "field 'mSafeLoginPass' and method 'onClick'");
    target.mSafeLoginPass = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mIsgone = (android.widget.ImageView) finder.findRequiredView(source, R.id.m_isgone, "field 'mIsgone'");
    target.mAuthentication = (android.widget.TextView) finder.findRequiredView(source, R.id.m_authentication, "field 'mAuthentication'");
    view = finder.findRequiredView(source, R.id.m_safe_authentication, "field 'mSafeAuthentication' and method 'onClick'");
    target.mSafeAuthentication = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mPhoneNum = (android.widget.TextView) finder.findRequiredView(source, R.id.m_phone_num, "field 'mPhoneNum'");
    view = finder.findRequiredView(source, R.id.m_safe_phone, "field 'mSafePhone' and method 'onClick'");
    target.mSafePhone = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mEmailNum = (android.widget.TextView) finder.findRequiredView(source, R.id.m_email_num, "field 'mEmailNum'");
    view = finder.findRequiredView(source, R.id.m_safe_email, "field 'mSafeEmail' and method 'onClick'");
    target.mSafeEmail = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mQqNum = (android.widget.TextView) finder.findRequiredView(source, R.id.m_qq_num, "field 'mQqNum'");
    view = finder.findRequiredView(source, R.id.m_safe_qq, "field 'mSafeQq' and method 'onClick'");
    target.mSafeQq = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mWechatNum = (android.widget.TextView) finder.findRequiredView(source, R.id.m_wechat_num, "field 'mWechatNum'");
    view = finder.findRequiredView(source, R.id.m_safe_wechat, "field 'mSafeWechat' and method 'onClick'");
    target.mSafeWechat = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mWeiboNum = (android.widget.TextView) finder.findRequiredView(source, R.id.m_weibo_num, "field 'mWeiboNum'");
    view = finder.findRequiredView(source, R.id.m_safe_weibo, "field 'mSafeWeibo' and method 'onClick'");
    target.mSafeWeibo = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // mLine is the view the activity hands to its HTTP helper when loading the status, so it must
    // exist even though nothing taps it.
    target.mLine = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
  }
  /**
   * This clears only the field references. The listeners set in inject stay attached to their
   * views and still hold target, so any view that outlives this call can still dispatch to
   * onClick.
   */
  public static void reset(com.velrerio.gala.my.activity.SafeCenterActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mPassText = null;
    target.mSafeLoginPass = null;
    target.mIsgone = null;
    target.mAuthentication = null;
    target.mSafeAuthentication = null;
    target.mPhoneNum = null;
    target.mSafePhone = null;
    target.mEmailNum = null;
    target.mSafeEmail = null;
    target.mQqNum = null;
    target.mSafeQq = null;
    target.mWechatNum = null;
    target.mSafeWechat = null;
    target.mWeiboNum = null;
    target.mSafeWeibo = null;
    target.mLine = null;
  }
}
