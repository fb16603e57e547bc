/*
 * Binds the views of the profile-page layout into MyFragment's fields and routes their clicks to
 * that fragment's single onClick handler. inject runs once the layout exists. For each id it asks
 * the ButterKnife finder for the view inside source, casts it to the field's type and stores it on
 * target. For fourteen of the twenty ids it also installs a listener that forwards the clicked
 * view to target.onClick. reset clears the same twenty fields, so the fragment stops holding the
 * views once its layout is torn down.
 */
package com.velrerio.gala.gala.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

/**
 * Holds only static helpers and no instance state, so the fragment being bound is passed into each
 * call.
 */
public class MyFragment$$ViewInjector {
  /**
   * source is the view that all lookups search in. target is final because every anonymous
   * listener below captures it and calls back into it long after inject has returned.
   */
  public static void inject(ButterKnife.Finder finder, final MyFragment target, Object source) {
    View view;
    // findRequiredView throws if the id is not found in source, so every id below must exist in
    // the layout. The quoted field and method description is used only for that error message.
    view = finder.findRequiredView(source, R.id.m_sao, "field 'mSao' and method 'onClick'");
    // The cast throws ClassCastException if the layout declares a different widget type for this
    // id than the field's declared type.
    target.mSao = (ImageView) view;
    // Each clickable view gets its own listener, but all of them call the same target.onClick,
    // which tells the views apart by their id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_setting, "field 'mSetting' and method 'onClick'");
    target.mSetting = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Display-only views like this one are looked up and stored without any click listener
    // attached.
    view = finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    target.mName = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_qiandao, "field 'mQiandao' and method 'onClick'");
    target.mQiandao = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_fabu, "field 'mFabu' and method 'onClick'");
    target.mFabu = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shoucang, "field 'mShoucang' and method 'onClick'");
    target.mShoucang = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });

    view = finder.findRequiredView(source, R.id.m_baoming, "field 'mBaoming' and method 'onClick'");
    target.mBaoming = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_jin, "field 'mJin' and method 'onClick'");
    target.mJin = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_message, "field 'mMessage' and method 'onClick'");
    target.mMessage = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_renwu, "field 'mRenwu' and method 'onClick'");
    target.mRenwu = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_shop, "field 'mShop' and method 'onClick'");
    target.mShop = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tudi, "field 'mTudi' and method 'onClick'");
    target.mTudi = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_kefu, "field 'mKefu' and method 'onClick'");
    target.mKefu = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_about, "field 'mAbout' and method 'onClick'");
    target.mAbout = (LinearLayout) view;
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
    view = finder.findRequiredView(source, R.id.m_login, "field 'mLogin' and method 'onClick'");
    target.mLogin = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_icon, "field 'mIcon'");
    target.mIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
    target.mPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_is_message, "field 'mIsMessage'");
    target.mIsMessage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_lisad, "field 'mLisad'");
    // There is no cast here because the field is declared as a plain View.
    target.mLisad = view;
  }

  /**
   * MyFragment reaches this through ButterKnife.reset in onDestroyView. It nulls all twenty fields
   * in the same order they were bound. Listeners attached in inject are not removed here.
   */
  public static void reset(MyFragment target) {
    target.mSao = null;
    target.mSetting = null;
    target.mName = null;
    target.mQiandao = null;
    target.mFabu = null;
    target.mShoucang = null;
    target.mBaoming = null;
    target.mJin = null;
    target.mMessage = null;
    target.mRenwu = null;
    target.mShop = null;
    target.mTudi = null;
    target.mKefu = null;
    target.mAbout = null;
    target.mLine = null;
    target.mLogin = null;
    target.mIcon = null;
    target.mPhone = null;
    target.mIsMessage = null;
    target.mLisad = null;
  }
}
