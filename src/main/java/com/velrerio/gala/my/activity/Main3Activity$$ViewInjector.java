/*
 * Binds Main3Activity's four view fields by id and routes clicks on m_return to target.onClick;
 * reset nulls those fields. inject looks up each id through findRequiredView, whose description
 * string names the field in the error raised when the view is absent, and casts the view to the
 * field's type.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class Main3Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.my.activity.Main3Activity target, Object source) {
        View view;
        target.mText = (TextView) finder.findRequiredView(source, R.id.m_text, "field 'mText'");
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick();
                    }
                });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
    }

    /**
     * Only the field references are cleared; the click listener on m_return stays attached.
     */
    public static void reset(com.velrerio.gala.my.activity.Main3Activity target) {
        target.mText = null;
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
    }
}
