/*
 * Binds YaoMoreActivity's return view, header title, right view and web view to its fields. Here
 * mRight is cast to ImageView, and only the return view gets a click listener, which calls the
 * activity's no-argument onClick. reset nulls all four fields.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;
import com.velrerio.gala.view.ProgressWebview;

public class YaoMoreActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YaoMoreActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(

          android.view.View p0) {
          // The clicked view p0 is not passed on, because the target method takes no arguments.
          target.onClick();
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.mRight = (ImageView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    target.mWebView = (ProgressWebview) finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
  }

  /**
   * Nulls every field that inject set.
   */
  public static void reset(YaoMoreActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mWebView = null;
  }
}
