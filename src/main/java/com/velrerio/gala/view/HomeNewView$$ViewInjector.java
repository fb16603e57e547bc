/*
 * Binds HomeNewView's single field: inject finds the LinearLayout with id m_zixun in source and
 * assigns it to mZixun, and reset sets it back to null.
 */
package com.velrerio.gala.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class HomeNewView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, HomeNewView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_zixun, "field 'mZixun'");
    target.mZixun = (LinearLayout) view;
  }

  public static void reset(HomeNewView target) {
    target.mZixun = null;
  }
}
