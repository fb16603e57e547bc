/*
 * Binds the seven views of a VideoHeardView header to its fields and wires the go_zhuanti row to
 * target.onClick(), which takes no view argument. inject requires every id to be present in source
 * and casts each view to its field's declared type. reset sets all seven fields to null, so the
 * header drops its references to the views.
 */
package com.velrerio.gala.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class VideoHeardView$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final VideoHeardView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_jietan_icon, "field 'mJietanIcon'");
    target.mJietanIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.m_title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_num, "field 'mNum'");
    target.mNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_time, "field 'mTime'");
    target.mTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_video_bg, "field 'mVideoBg'");
    target.mVideoBg = (LinearLayout) view;
    // This is the only view given a listener; the other six are plain field bindings.
    view = finder.findRequiredView(source, R.id.go_zhuanti, "field 'goZhuanti' and method 'onClick'");
    target.goZhuanti = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.m_top_view, "field 'mTopView'");
    target.mTopView = (LinearLayout) view;
  }

  public static void reset(VideoHeardView target) {
    target.mJietanIcon = null;
    target.mTitle = null;
    target.mNum = null;
    target.mTime = null;
    target.mVideoBg = null;
    target.goZhuanti = null;
    target.mTopView = null;
  }
}
