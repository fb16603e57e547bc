/*
 * ButterKnife view binding for VideoTougaoActivity. inject looks up each view by id in the given
 * source, casts it to the field's declared widget type and stores it on the target. It also wires
 * the return button and the right-hand title button to the target's single onClick handler. reset
 * nulls the same seven fields so the activity stops holding the views. inject has to run before
 * the activity reads any of these fields.
 */
package com.velrerio.gala.home.avtivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class VideoTougaoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final VideoTougaoActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method so that failure points at the binding that broke.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    // Both click listeners forward to the same target.onClick, which tells the two buttons apart
    // by view id.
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
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_seek_edt, "field 'mSeekEdt'");
    target.mSeekEdt = (EditText) view;
    view = finder.findRequiredView(source, R.id.m_seek_content, "field 'mSeekContent'");
    target.mSeekContent = (EditText) view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }
  public static void reset(VideoTougaoActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mSeekEdt = null;
    target.mSeekContent = null;
    target.recycler = null;
    target.mLine = null;
  }
}
