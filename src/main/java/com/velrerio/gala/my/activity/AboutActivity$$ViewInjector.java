/*
 * Binds the about screen's views to AboutActivity's fields and wires its back button, then clears
 * those fields on reset. inject looks up each id in source through the finder, casts the result to
 * the field's type, and attaches a listener on m_return that calls the activity's no-argument
 * onClick; reset nulls the same seven fields so they no longer hold the views.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class AboutActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final AboutActivity target, Object source)
    {
        View view;
        // The description names both the field and the click method, so an error about a missing
        // id can point at the binding that needs it.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        // The listener drops the clicked view because AboutActivity.onClick takes no arguments.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                target.onClick();
            }

        });
        // Each cast must match the view type declared in the layout; a mismatch throws
        // ClassCastException during injection.
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mNum = (TextView) finder.findRequiredView(source, R.id.m_num, "field 'mNum'");
        target.mCheckUp = (TextView) finder.findRequiredView(source, R.id.m_check_up, "field 'mCheckUp'");
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mGone = (LinearLayout) finder.findRequiredView(source, R.id.m_gone, "field 'mGone'");
    }

    public static void reset(AboutActivity target)
    {
        // Every field assigned in inject is cleared here, so a field added there needs a matching
        // line here.
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mNum = null;
        target.mCheckUp = null;
        target.mLine = null;
        target.mGone = null;
    }

}
