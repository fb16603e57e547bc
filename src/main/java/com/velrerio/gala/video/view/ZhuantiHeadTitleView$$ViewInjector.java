/*
 * Binds the ZhuantiHeadTitleView header's views: inject looks up three views by id in source,
 * stores them in the target's fields, and sends clicks on the two TextViews to target.onClick;
 * reset clears the same fields. inject must run before any click reaches the target, since onClick
 * uses mTuijian and mTimeCx.
 */
package com.velrerio.gala.video.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class ZhuantiHeadTitleView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ZhuantiHeadTitleView target, Object source) {
    View view;
    // findRequiredView fails if the id is absent, and the text names the field and method in that
    // failure.
    view = finder.findRequiredView(source, R.id.m_tuijian, "field 'mTuijian' and method 'onClick'");
    target.mTuijian = (TextView) view;
    // Both listeners pass the clicked view on, so the target can switch on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_time_cx, "field 'mTimeCx' and method 'onClick'");
    target.mTimeCx = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_cg, "field 'mCg'");
    target.mCg = (LinearLayout) view;
  }

  /**
   * Sets each bound field back to null, so the header stops holding views from the inflated
   * layout.
   */
  public static void reset(ZhuantiHeadTitleView target) {
    target.mTuijian = null;
    target.mTimeCx = null;
    target.mCg = null;
  }
}
