/*
 * Binds the views of the event sign-up screen to the fields of a HuoDongJoinActivity and connects
 * its clickable views to that activity. inject looks up each view by id inside source through the
 * finder, casts it to the field's type and stores it. The return button, the four plus and minus
 * buttons and the join button also get a listener that hands the clicked view to target.onClick,
 * which tells them apart by id. reset undoes the field assignments so the activity no longer holds
 * the views.
 */
package com.velrerio.gala.event;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class HuoDongJoinActivity$$ViewInjector {
  /**
   * Must run after the layout has been inflated into source and before any bound field is read.
   * findRequiredView fails when an id is absent, and the text argument names the field and method
   * for that error, so a layout missing any of these ids stops the binding.
   */
  public static void inject(ButterKnife.Finder finder, final HuoDongJoinActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // Each listener captures target, so a tap on any of these views, whatever its id, ends up in
    // the activity's single onClick.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    view = finder.findRequiredView(source, R.id.m_jian, "field 'mJian' and method 'onClick'");
    target.mJian = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mNum = (TextView) finder.findRequiredView(source, R.id.m_num, "field 'mNum'");
    view = finder.findRequiredView(source, R.id.m_add, "field 'mAdd' and method 'onClick'");
    target.mAdd = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_jianer, "field 'mJianer' and method 'onClick'");
    target.mJianer = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mNumer = (TextView) finder.findRequiredView(source, R.id.m_numer, "field 'mNumer'");
    view = finder.findRequiredView(source, R.id.m_adder, "field 'mAdder' and method 'onClick'");
    target.mAdder = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mNameRu = (EditText) finder.findRequiredView(source, R.id.m_name_ru, "field 'mNameRu'");
    target.mPhoneRu = (EditText) finder.findRequiredView(source, R.id.m_phone_ru, "field 'mPhoneRu'");
    view = finder.findRequiredView(source, R.id.m_go_join, "field 'mGoJoin' and method 'onClick'");
    target.mGoJoin = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine1 = (LinearLayout) finder.findRequiredView(source, R.id.m_line1, "field 'mLine1'");
  }

  /**
   * Sets every field filled by inject back to null; the listeners stay attached to the views
   * themselves.
   */
  public static void reset(HuoDongJoinActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mJian = null;
    target.mNum = null;
    target.mAdd = null;
    target.mJianer = null;
    target.mNumer = null;
    target.mAdder = null;
    target.mNameRu = null;
    target.mPhoneRu = null;
    target.mGoJoin = null;
    target.mLine = null;
    target.mLine1 = null;
  }
}
