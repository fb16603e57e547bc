/*
 * Binds NewSuccessActivity's back icon, title and two action texts to its fields. inject looks up
 * each required view by id and casts it. The back icon and both action texts forward their clicks,
 * with the clicked view, to onClick(View), which branches on the id. reset clears the four fields.
 */
package com.velrerio.gala.home.avtivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class NewSuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewSuccessActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) { 
          target.onClick(p0);
        }
      });
    // The title gets no click listener, unlike the three views around it.
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.m_shape, "field 'mShape' and method 'onClick'");
    target.mShape = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) { 
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_tougao, "field 'mTougao' and method 'onClick'");
    target.mTougao = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) { 
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the same four fields that inject set, releasing the views.
   */
  public static void reset(NewSuccessActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mShape = null;
    target.mTougao = null;
  }
}
