/*
 * Binds the event submission screen's views. inject looks up each view by id in source, casts it
 * to the field's type and stores it on the target, and reset clears the same fields again. Eight
 * of the views also get a click listener that forwards to target.onClick, which tells them apart
 * by view id. inject must run before the activity touches any of these fields, and after reset all
 * of them are null again.
 */
package com.velrerio.gala.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

/**
 * A static helper with no state of its own. The Finder passed in decides how ids are resolved
 * against source, such as an activity or a view.
 */
public class HoudongTougaoActivity$$ViewInjector {
  /**
   * Every lookup is required, so a missing id fails with an exception whose message carries the
   * description string, and a field is never stored as null. The cast after each lookup throws
   * ClassCastException if the layout uses an incompatible widget type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final HoudongTougaoActivity target, Object source) {
    View view;
    // The description names both the field and the click method, so a missing view reports both
    // bindings at once.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // target is final so the anonymous listeners can capture it. Each listener passes the clicked
    // view on unchanged, and the activity switches on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_edit_title, "field 'mEditTitle'");
    target.mEditTitle = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_jilu, "field 'mJilu'");
    target.mJilu = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_select_start, "field 'mSelectStart'");
    target.mSelectStart = (TextView) view;
    // Only the container rows get listeners, not the text views inside them. The activity passes
    // the tapped row on to its time picker, and the row decides which text view receives the
    // picked time.
    view = finder.findRequiredView(source, R.id.m_start_time, "field 'mStartTime' and method 'onClick'");
    target.mStartTime = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_select_end, "field 'mSelectEnd'");
    target.mSelectEnd = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_end_time, "field 'mEndTime' and method 'onClick'");
    target.mEndTime = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_select_baoming, "field 'mSelectBaoming'");
    target.mSelectBaoming = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_baoming_time, "field 'mBaomingTime' and method 'onClick'");
    target.mBaomingTime = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_select_jiezhi, "field 'mSelectJiezhi'");
    target.mSelectJiezhi = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_jiezhi_time, "field 'mJiezhiTime' and method 'onClick'");
    target.mJiezhiTime = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_select_adress, "field 'mSelectAdress'");
    target.mSelectAdress = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_adress, "field 'mAdress' and method 'onClick'");
    target.mAdress = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_name_ru, "field 'mNameRu'");
    target.mNameRu = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_adress_details, "field 'mAdressDetails'");
    target.mAdressDetails = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_num_ming, "field 'mNumMing'");
    target.mNumMing = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_num, "field 'mNum'");
    target.mNum = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_edit_feiyong, "field 'mEditFeiyong'");
    target.mEditFeiyong = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_feiyong, "field 'mFeiyong'");
    target.mFeiyong = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.m_select_type, "field 'mSelectType'");
    target.mSelectType = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_type, "field 'mType' and method 'onClick'");
    target.mType = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.m_edit, "field 'mEdit'");
    target.mEdit = (EditText) view;
    // Besides holding the image grid, recycler also anchors the popup for choosing an image
    // source.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }

  /**
   * Nulls the same 26 fields that inject set, dropping the target's references to the views.
   * Listeners already attached to the views are not removed here.
   */
  public static void reset(HoudongTougaoActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mEditTitle = null;
    target.mJilu = null;
    target.mSelectStart = null;
    target.mStartTime = null;
    target.mSelectEnd = null;
    target.mEndTime = null;
    target.mSelectBaoming = null;
    target.mBaomingTime = null;
    target.mSelectJiezhi = null;
    target.mJiezhiTime = null;
    target.mSelectAdress = null;
    target.mAdress = null;
    target.mNameRu = null;
    target.mAdressDetails = null;
    target.mNumMing = null;
    target.mNum = null;
    target.mEditFeiyong = null;
    target.mFeiyong = null;
    target.mSelectType = null;
    target.mType = null;
    target.mEdit = null;
    target.recycler = null;
    target.mLine = null;
  }
}
