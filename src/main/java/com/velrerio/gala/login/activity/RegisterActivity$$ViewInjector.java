/*
 * Binds eleven registration-screen views into RegisterActivity fields and wires six of them to
 * RegisterActivity.onClick, while reset clears the same eleven fields. Each view is found by
 * resource id through the ButterKnife Finder and cast to the field's widget type. Clickable views
 * get a listener that forwards the clicked view, so RegisterActivity.onClick can branch on its id.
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

public class RegisterActivity$$ViewInjector {
    /**
     * target must be final for the anonymous listeners to capture it. The single view local is
     * reassigned on each lookup, so each listener is attached before the next lookup replaces it.
     */
    public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing. The description
        // string names the field and method for that failure's message.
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
        view = finder.findRequiredView(source, R.id.m_login, "field 'mLogin' and method 'onClick'");
        target.mLogin = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // Input fields (phone, code, password and the m_yqm field) are bound without listeners;
        // RegisterActivity reads their text itself.
        view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
        target.mPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_code, "field 'mCode'");
        target.mCode = (EditText) view;
        // mCoden is a TextView but still clickable, so its click reaches RegisterActivity.onClick
        // like the buttons do.
        view = finder.findRequiredView(source, R.id.m_coden, "field 'mCoden' and method 'onClick'");
        target.mCoden = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_pass, "field 'mPass'");
        target.mPass = (EditText) view;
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
        // mXieyi and mZhengce are text views wired for clicks as well. A cast fails with
        // ClassCastException if the layout element is not a TextView.
        view = finder.findRequiredView(source, R.id.m_xieyi, "field 'mXieyi' and method 'onClick'");
        target.mXieyi = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // mLine is bound without a listener and takes no clicks.
        view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mLine = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_yqm, "field 'mYqm'");
        target.mYqm = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_zhengce, "field 'mZhengce' and method 'onClick'");
        target.mZhengce = (TextView) view;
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
     * Nulls each of the eleven fields set by inject so the activity no longer references the
     * views. Any field added to inject needs a matching line here.
     */
    public static void reset(RegisterActivity target) {
        target.mClose = null;
        target.mLogin = null;
        target.mPhone = null;
        target.mCode = null;
        target.mCoden = null;
        target.mPass = null;
        target.mDetermine = null;
        target.mXieyi = null;
        target.mLine = null;
        target.mYqm = null;
        target.mZhengce = null;
    }
}
