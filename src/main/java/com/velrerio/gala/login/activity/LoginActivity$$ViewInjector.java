/*
 * Binds twelve views of the login layout into LoginActivity fields and wires eight of them to
 * LoginActivity.onClick. reset clears those same fields. inject looks up each view by resource id
 * through the ButterKnife Finder and casts it to the field's widget type. For clickable views it
 * installs a listener that passes the clicked view on, so a single onClick can branch on its id.
 * The eight wired ids match the @OnClick list on LoginActivity.onClick, so the two must change
 * together.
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

public class LoginActivity$$ViewInjector {
    /**
     * target is final so the anonymous listeners can capture it. source is whatever the Finder
     * searches, for example the activity itself. The one local view is reused for every lookup, so
     * each listener must be attached right after its own lookup and before the next assignment.
     */
    public static void inject(ButterKnife.Finder finder, final LoginActivity target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent from the layout.
        // The description string names the field and method for that failure's message, so it
        // should track any rename.
        view = finder.findRequiredView(source, R.id.m_close, "field 'mClose' and method 'onClick'");
        // The cast throws ClassCastException if the element with this id in the layout is not an
        // ImageView. The same holds for every cast below.
        target.mClose = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        // The original view p0 is forwarded unchanged, so LoginActivity.onClick
                        // can tell the buttons apart by getId.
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
        // The phone and password fields get no listener; their text is read only when the password
        // login request is built.
        view = finder.findRequiredView(source, R.id.m_phone, "field 'mPhone'");
        target.mPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_pass, "field 'mPass'");
        target.mPass = (EditText) view;
        view = finder.findRequiredView(source, R.id.m_code_login, "field 'mCodeLogin' and method 'onClick'");
        target.mCodeLogin = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_forget_pass, "field 'mForgetPass' and method 'onClick'");
        target.mForgetPass = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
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
        view = finder.findRequiredView(source, R.id.m_qq, "field 'mQq' and method 'onClick'");
        target.mQq = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_weixin, "field 'mWeixin' and method 'onClick'");
        target.mWeixin = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_weibo, "field 'mWeibo' and method 'onClick'");
        target.mWeibo = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // mLine and mLine1 take no clicks. LoginActivity hands them to the HTTP helper as the
        // hosts for the password request and the third-party request respectively.
        view = finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
        target.mLine = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.m_line1, "field 'mLine1'");
        target.mLine1 = (LinearLayout) view;
    }

    /**
     * Nulls every field that inject set, one for one, so the activity stops holding view
     * references. A field added to inject needs a matching line here. The click listeners stay
     * attached to the views themselves.
     */
    public static void reset(LoginActivity target) {
        target.mClose = null;
        target.mLogin = null;
        target.mPhone = null;
        target.mPass = null;
        target.mCodeLogin = null;
        target.mForgetPass = null;
        target.mDetermine = null;
        target.mQq = null;
        target.mWeixin = null;
        target.mWeibo = null;
        target.mLine = null;
        target.mLine1 = null;
    }
}
