/*
 * Binds the password-reset screen's five views into SetPassActivity fields and sends clicks on the
 * close and confirm views to SetPassActivity.onClick. reset nulls the same five fields.
 */
package com.velrerio.gala.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class SetPassActivity$$ViewInjector {
    /**
     * Each lookup fails rather than returning null if the id is missing, and each cast fails if
     * the widget type differs.
     */
    public static void inject(ButterKnife.Finder finder, final SetPassActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_close, "field 'mClose' and method 'onClick'");
        target.mClose = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The two password fields get no listener; SetPassActivity reads their text when the
        // confirm view is clicked.
        view = finder.findRequiredView(source, R.id.m_pass, "field 'mPass'");
        target.mPass = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_get_pass_to, "field 'mGetPassTo'");
        target.mGetPassTo = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_determine, "field 'mDetermine' and method 'onClick'");
        target.mDetermine = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // mLine is bound without a listener.
        view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mLine = (LinearLayout) view;
    }

    /**
     * Must list every field that inject assigns so that no view reference is left behind.
     */
    public static void reset(SetPassActivity target) {
        target.mClose = null;
        target.mPass = null;
        target.mGetPassTo = null;
        target.mDetermine = null;
        target.mLine = null;
    }
}
