/*
 * Binds the four views of WenTiWebActivity's layout to its fields. Clicks on the return view and
 * the right view both go to the activity's single onClick(View), which tells them apart by view
 * id. reset nulls the same fields again. Each description string names the field, and where there
 * is one the method, that ButterKnife reports when a required view is missing from the source.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;
import com.velrerio.gala.view.ProgressWebview;

public class WenTiWebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WenTiWebActivity target, Object source) {
    View view;
    // The same view is kept in the local variable so it can be both cast into the field and given
    // a click listener.
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(

          android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(

          android.view.View p0) {
          target.onClick(p0);
        }
      });
    target.mWebView = (ProgressWebview) finder.findRequiredView(source, R.id.m_webView, "field 'mWebView'");
  }

  /**
   * Clears every field that inject set, so the activity no longer holds the view references.
   */
  public static void reset(WenTiWebActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mWebView = null;
  }
}
