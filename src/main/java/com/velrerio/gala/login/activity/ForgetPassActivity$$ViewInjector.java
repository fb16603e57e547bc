/*
 * Binds ForgetPassActivity's seven views by id from source through the finder and casts each one
 * to its field type. The close, code-request and confirm views also get listeners that forward
 * clicks to target.onClick, so the activity's id switch handles them. reset nulls the same seven
 * fields.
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

public class ForgetPassActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final ForgetPassActivity target, Object source) {
        View view;
        // A missing id makes the finder fail with this description; a view of another widget type
        // fails at the cast.
        view = finder.findRequiredView(source, R.id.m_close, "field 'mClose' and method 'onClick'");
        target.mClose = (ImageView) view;
        // The listener holds target, so the clicked view reaches the activity's id switch
        // unchanged.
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
        // mNoCode is bound but gets no listener here.
        view = finder.findRequiredView(source, R.id.m_no_code, "field 'mNoCode'");
        target.mNoCode = (TextView) view;
        // The confirm button uses the m_queding id, unlike m_determine on the code-login screen.
        view = finder.findRequiredView(source, R.id.m_queding, "field 'mQueding' and method 'onClick'");
        target.mQueding = (Button) view;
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
     * Only the fields are cleared; the listeners stay on the views.
     */
    public static void reset(ForgetPassActivity target) {
        target.mClose = null;
        target.mPhone = null;
        target.mCode = null;
        target.mCoden = null;
        target.mNoCode = null;
        target.mQueding = null;
        target.mLine = null;
    }
}
