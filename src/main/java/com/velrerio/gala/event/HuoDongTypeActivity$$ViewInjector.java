/*
 * Binds the views of the event-type picker to a HuoDongTypeActivity. inject looks up each id in
 * source through the finder, casts the view and stores it in the matching field. The return, reset
 * and confirm views get a listener that forwards the tap to target.onClick, which switches on the
 * view id. reset sets the six fields back to null.
 */
package com.velrerio.gala.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class HuoDongTypeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HuoDongTypeActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout and uses the given text to
    // name the field and method, so inject must run after the layout is inflated.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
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
    target.recy = (ZhyRecycleView) finder.findRequiredView(source, R.id.recy, "field 'recy'");
    view = finder.findRequiredView(source, R.id.m_chongzhi, "field 'mChongzhi' and method 'onClick'");
    target.mChongzhi = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
    target.mQueding = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(HuoDongTypeActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.recy = null;
    target.mChongzhi = null;
    target.mQueding = null;
  }
}
