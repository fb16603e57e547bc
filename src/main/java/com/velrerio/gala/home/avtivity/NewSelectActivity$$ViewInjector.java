/*
 * Binds NewSelectActivity's back icon, title, confirm text and list view to its fields. inject
 * finds each required view by id and casts it. Both m_return and m_right send their clicks, with
 * the clicked view, to the activity's onClick(View), which tells them apart by id. reset nulls the
 * four fields.
 */
package com.velrerio.gala.home.avtivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;
import com.zhy.toolsutils.view.recycleview.ZhyRecycleView;

public class NewSelectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewSelectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) { 
          // Passing p0 on is what lets the shared handler switch on view.getId(); the m_right
          // listener below does the same.
          target.onClick(p0);
        }
      });
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) { 
          target.onClick(p0);
        }
      });
    target.mRecyview = (ZhyRecycleView) finder.findRequiredView(source, R.id.m_recyview, "field 'mRecyview'");
  }

  public static void reset(NewSelectActivity target) {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mRecyview = null;
  }
}
