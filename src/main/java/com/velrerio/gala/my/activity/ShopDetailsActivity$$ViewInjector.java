/*
 * Binds the goods-details screen's views into ShopDetailsActivity fields. Only the return icon and
 * the mGoJoin button get listeners, and both forward to target.onClick. Every id is required, and
 * reset nulls the same six fields.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;
import com.velrerio.gala.view.ProgressWebview;

public class ShopDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.my.activity.ShopDetailsActivity target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mRight = (TextView) view;
    // The view is cast to ProgressWebview, so the layout's view must be of that type or binding
    // fails with a cast error.
    view = finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
    target.mWebView = (ProgressWebview) view;
    view = finder.findRequiredView(source, R.id.m_go_join, "field 'mGoJoin' and method 'onClick'");
    target.mGoJoin = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    target.mLine = (LinearLayout) view;
  }

  public static void reset(com.velrerio.gala.my.activity.ShopDetailsActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mWebView = null;
    target.mGoJoin = null;
    target.mLine = null;
  }
}
