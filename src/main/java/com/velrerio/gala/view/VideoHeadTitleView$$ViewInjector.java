/*
 * Binds the views of a VideoHeadTitleView header to its fields and routes clicks back to it.
 * inject looks up each id in source, casts the view to the field's type, and gives each of the
 * three filter labels a listener that forwards the clicked view to target.onClick. reset nulls the
 * same four fields, so the header no longer holds the views.
 */
package com.velrerio.gala.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class VideoHeadTitleView$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final VideoHeadTitleView target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing, so a layout without any
    // one of these ids cannot be injected.
    view = finder.findRequiredView(source, R.id.m_tuijian, "field 'mTuijian' and method 'onClick'");
    target.mTuijian = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_all, "field 'mAll' and method 'onClick'");
    target.mAll = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_time_cx, "field 'mTimeCx' and method 'onClick'");
    target.mTimeCx = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // mCg is only bound and gets no click listener.
    view = finder.findRequiredView(source, R.id.m_cg, "field 'mCg'");
    target.mCg = (LinearLayout) view;
  }

  public static void reset(VideoHeadTitleView target) {
    target.mTuijian = null;
    target.mAll = null;
    target.mTimeCx = null;
    target.mCg = null;
  }
}
