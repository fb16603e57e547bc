/*
 * Binds the email binding screen's four views to BingDingEmailActivity's fields. Only m_return
 * gets a click listener, which calls the activity's no-argument onClick; reset nulls the same four
 * fields.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class BingDingEmailActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final BingDingEmailActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                // The clicked view is dropped because the target method takes no parameter.
                target.onClick();
            }

        });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        // mPass is cast to EditText, so the layout must declare m_pass as an editable text view.
        target.mPass = (EditText) finder.findRequiredView(source, R.id.m_pass, "field 'mPass'");
    }

    public static void reset(BingDingEmailActivity target)
    {
        // Keep this in step with inject: every field assigned there is cleared here.
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mPass = null;
    }

}
