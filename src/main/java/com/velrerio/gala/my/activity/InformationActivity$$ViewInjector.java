/*
 * Binds thirteen views of InformationActivity's layout to its fields and wires five of them
 * (return, nickname, icon, sex and birthday) to its onClick method; reset clears the same thirteen
 * fields again. inject has to run after the activity's layout is in place, because every lookup is
 * required and the casts assume the widget types that layout declares.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class InformationActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks the id up in source and fails with the quoted description if
   * the id is absent, so a layout that drops any of these ids stops the activity at start instead
   * of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final InformationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // All five click listeners forward to the same target.onClick, which switches on the clicked
    // view's id, so a new clickable row needs both a listener here and a matching case there.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mName = (TextView) finder.findRequiredView(source, R.id.m_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.m_nickname, "field 'mNickname' and method 'onClick'");
    target.mNickname = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_icon, "field 'mIcon' and method 'onClick'");
    target.mIcon = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mSexType = (TextView) finder.findRequiredView(source, R.id.m_sex_type, "field 'mSexType'");
    view = finder.findRequiredView(source, R.id.m_sex, "field 'mSex' and method 'onClick'");
    target.mSex = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mRiqi = (TextView) finder.findRequiredView(source, R.id.m_riqi, "field 'mRiqi'");
    view = finder.findRequiredView(source, R.id.m_birthday, "field 'mBirthday' and method 'onClick'");
    target.mBirthday = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    target.mPayPa0ss = (ImageView) finder.findRequiredView(source, R.id.m_pay_pa0ss, "field 'mPayPa0ss'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine2 = (LinearLayout) finder.findRequiredView(source, R.id.m_line2, "field 'mLine2'");
  }

  /**
   * Nulls every field that inject set so the activity no longer holds its views; any field added
   * to inject must be listed here too.
   */
  public static void reset(InformationActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mName = null;
    target.mNickname = null;
    target.mIcon = null;
    target.mSexType = null;
    target.mSex = null;
    target.mRiqi = null;
    target.mBirthday = null;
    target.mPayPa0ss = null;
    target.mLine = null;
    target.mLine2 = null;
  }
}
