/*
 * Binds the views of the event detail screen to the activity's fields and sends clicks on four of
 * them to the activity's single onClick method. inject looks up each view by id in source through
 * the finder, casts it to the field's type and stores it on the target. reset clears every stored
 * reference so the activity stops holding the views.
 */
package com.velrerio.gala.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;
import com.velrerio.gala.view.ProgressWebview;

public class HuoDongDetailsActivity$$ViewInjector
{
  /**
   * Each lookup passes a text naming the field and method it serves; findRequiredView fails when
   * the id is absent from source, so a missing view is reported at bind time.
   */
  public static void inject(ButterKnife.Finder finder, final HuoDongDetailsActivity target, Object source)
  {
    // The local variable view is reused for each clickable view, so its listener must be attached
    // before view is reassigned to the next lookup.
    View view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
    target.mReturn = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.title = ((TextView)finder.findRequiredView(source, R.id.title, "field 'title'"));
    view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
    target.mRight = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.mWebview = ((ProgressWebview)finder.findRequiredView(source, R.id.m_webView, "field 'mWebview'"));
    view = finder.findRequiredView(source, R.id.m_go_join, "field 'mGoJoin' and method 'onClick'");
    target.mGoJoin = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.mLine = ((LinearLayout)finder.findRequiredView(source, R.id.m_line, "field 'mLine'"));
    view = finder.findRequiredView(source, R.id.m_collect_ff, "field 'mCollectFf' and method 'onClick'");
    target.mCollectFf = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.mSgs = ((LinearLayout)finder.findRequiredView(source, R.id.m_sgs, "field 'mSgs'"));
  }
  
  /**
   * Sets all eight bound fields to null; they must not be used again until inject runs.
   */
  public static void reset(HuoDongDetailsActivity target)
  {
    target.mReturn = null;
    target.title = null;
    target.mRight = null;
    target.mWebview = null;
    target.mGoJoin = null;
    target.mLine = null;
    target.mCollectFf = null;
    target.mSgs = null;
  }
}
