/*
 * Binds the views of a HomeFragment: inject looks up each required view by resource id from the
 * given source, casts it into the matching package-private field, and routes clicks on the
 * publish, add-column and search views to target.onClick. reset undoes the binding by nulling all
 * twelve fields, so inject must run before any of them is read and reset after the view hierarchy
 * is gone.
 */
package com.velrerio.gala.gala.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.velrerio.gala.R;

public class HomeFragment$$ViewInjector {
  /**
   * findRequiredView fails when the id is absent, and its last argument names the field and method
   * in that failure message, so a layout without any of these ids stops injection at the first
   * missing one.
   */
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source) {
    target.mSearchText = (TextView) finder.findRequiredView(source, R.id.m_search_text, "field 'mSearchText'");
    View view;
    // The same view is kept in a local so it can be cast into its field and also given a listener
    // that forwards to target.onClick.
    view = finder.findRequiredView(source, R.id.m_publish, "field 'mPublish' and method 'onClick'");
    target.mPublish = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
        android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mHomeTitle = (LinearLayout) finder.findRequiredView(source, R.id.m_home_title, "field 'mHomeTitle'");
    target.dynamicPagerIndicator1 = (DynamicPagerIndicator) finder.findRequiredView(source, R.id.dynamic_pager_indicator1, "field 'dynamicPagerIndicator1'");
    target.viewPager1 = (ViewPager) finder.findRequiredView(source, R.id.view_pager1, "field 'viewPager1'");
    view = finder.findRequiredView(source, R.id.m_add_pindao, "field 'mAddPindao' and method 'onClick'");
    target.mAddPindao = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
        android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_go_search, "field 'mGoSearch' and method 'onClick'");
    target.mGoSearch = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
        android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mTianqi = (TextView) finder.findRequiredView(source, R.id.m_tianqi, "field 'mTianqi'");
    target.mWendu = (TextView) finder.findRequiredView(source, R.id.m_wendu, "field 'mWendu'");
    target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mAa = (LinearLayout) finder.findRequiredView(source, R.id.m_aa, "field 'mAa'");
    target.mCc = (LinearLayout) finder.findRequiredView(source, R.id.m_cc, "field 'mCc'");
  }

  /**
   * Nulls every injected field, clickable ones included, so the fragment stops holding views from
   * a destroyed hierarchy.
   */
  public static void reset(HomeFragment target) {
    target.mSearchText = null;
    target.mPublish = null;
    target.mHomeTitle = null;
    target.dynamicPagerIndicator1 = null;
    target.viewPager1 = null;
    target.mAddPindao = null;
    target.mGoSearch = null;
    target.mTianqi = null;
    target.mWendu = null;
    target.mLine = null;
    target.mAa = null;
    target.mCc = null;
  }
}
