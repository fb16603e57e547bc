/*
 * Binds the seven views of the feedback screen into a FanKuiActivity: two clickable views whose
 * taps both go to onClick(View), two text inputs and two layouts. reset nulls the same seven
 * fields.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class FanKuiActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FanKuiActivity target, Object source) {
        View view1, view2;
        // The return view is stored in mReturn and given a listener that passes the tapped view
        // on, so the activity can switch on its id.
        view1 = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");

        target.mReturn = (ImageView) view1;
        view1.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        // On this screen the right view is the submit button, and its taps reach the same onClick
        // as the return view.
        view2 = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
        target.mRight = (TextView) view2;
        view2.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The two EditTexts supply the feedback text and the contact field that the activity
        // sends, and mLine is later handed to the HTTP helper.
        target.mEdit = (EditText) finder.findRequiredView(source, R.id.m_edit, "field 'mEdit'");
        target.mLianxiStyle = (EditText) finder.findRequiredView(source, R.id.m_lianxi_style, "field 'mLianxiStyle'");
        target.mUserXieyi = (LinearLayout) finder.findRequiredView(source, R.id.m_user_xieyi, "field 'mUserXieyi'");
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    }

    /**
     * Clears every field that inject set.
     */
    public static void reset(FanKuiActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mEdit = null;
        target.mLianxiStyle = null;
        target.mUserXieyi = null;
        target.mLine = null;
    }
}
