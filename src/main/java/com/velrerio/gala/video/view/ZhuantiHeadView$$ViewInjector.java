/*
 * Binds the ZhuantiHeadView header: inject finds the return and share ImageViews and the top
 * LinearLayout by id in source, assigns them to the target's fields, and sends clicks on both
 * images to target.onClick; reset sets the three fields back to null.
 */
package com.velrerio.gala.video.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class ZhuantiHeadView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ZhuantiHeadView target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the text names the field and method in that
    // failure.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_share, "field 'mShare' and method 'onClick'");
    target.mShare = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // mTop is only assigned and gets no click listener.
    view = finder.findRequiredView(source, R.id.m_top, "field 'mTop'");
    target.mTop = (LinearLayout) view;
  }

  public static void reset(ZhuantiHeadView target) {
    target.mReturn = null;
    target.mShare = null;
    target.mTop = null;
  }
}
