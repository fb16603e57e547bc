/*
 * Binds CodeActivity's views. inject looks up each id in source through the finder, casts the view
 * to the field's widget type and stores it on target. For the close, login, code-request and
 * confirm views it also installs a listener that forwards clicks to target.onClick. reset clears
 * the same nine fields so the activity no longer holds the views.
 */
package com.velrerio.gala.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class CodeActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final CodeActivity target, Object source) {
        View view;
        // The description string is what the finder reports if the id is missing from the layout;
        // a view of another type fails at the cast instead.
        view = finder.findRequiredView(source, R.id.m_close, "field 'mClose' and method 'onClick'");
        target.mClose = (ImageView) view;
        // Each listener captures target, so clicks always reach the injected activity, with the
        // clicked view passed through for its id switch.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                }

        );
        view = finder.findRequiredView(source, R.id.m_login, "field 'mLogin' and method 'onClick'");
        target.mLogin = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                }

        );
        // The phone and code fields are text inputs only and get no listener.
        view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
        target.mPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_code, "field 'mCode'");
        target.mCode = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_coden, "field 'mCoden' and method 'onClick'");
        target.mCoden = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                }

        );
        // mPassLogin and mNoCode are bound but get no click listener here.
        view = finder.findRequiredView(source, R.id.m_pass_login, "field 'mPassLogin'");
        target.mPassLogin = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_no_code, "field 'mNoCode'");
        target.mNoCode = (TextView) view;
        view = finder.findRequiredView(source, R.id.m_determine, "field 'mDetermine' and method 'onClick'");
        target.mDetermine = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                }

        );
        view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mLine = (LinearLayout) view;
    }

    /**
     * Only nulls the fields; listeners already set on the views stay attached.
     */
    public static void reset(CodeActivity target) {
        target.mClose = null;
        target.mLogin = null;
        target.mPhone = null;
        target.mCode = null;
        target.mCoden = null;
        target.mPassLogin = null;
        target.mNoCode = null;
        target.mDetermine = null;
        target.mLine = null;
    }
}
