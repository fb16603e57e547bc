/*
 * Binds HomeHeardView's fields: inject finds the Banner and its RelativeLayout container by id in
 * source and assigns them to the target with no click listeners; reset clears both fields.
 */
package com.velrerio.gala.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velrerio.gala.R;
import com.youth.banner.Banner;

public class HomeHeardView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, HomeHeardView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.act_home_banner, "field 'actHomeBanner'");
    target.actHomeBanner = (Banner) view;
    view = finder.findRequiredView(source, R.id.m_bannes, "field 'mBannes'");
    target.mBannes = (RelativeLayout) view;
  }

  public static void reset(HomeHeardView target) {
    target.actHomeBanner = null;
    target.mBannes = null;
  }
}
