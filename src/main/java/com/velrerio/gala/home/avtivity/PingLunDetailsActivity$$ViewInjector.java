/*
 * Connects the views of PingLunDetailsActivity's layout to the activity's fields and sends clicks
 * on four of them to the activity's single onClick handler. inject looks up each view by id in
 * source through the finder, casts it to the field's type and stores it in target. reset nulls the
 * same thirteen fields. inject must run against a source whose layout is already in place, because
 * every lookup is a required one.
 */
package com.velrerio.gala.home.avtivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.R;
import com.velrerio.gala.view.SmoothListView;

public class PingLunDetailsActivity$$ViewInjector {
    /**
     * The local view is reused only for the four views that also get a listener, so the listener
     * can be attached to the same instance that was stored in the field.
     */
    public static void inject(ButterKnife.Finder finder, final PingLunDetailsActivity target, Object source) {
        View view;
        // The description string names the field and method being bound; the finder uses it to
        // report a missing view.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        // Every listener here calls target.onClick(v), which switches on v.getId(), so one handler
        // serves m_return, m_no, m_cancle_tx and m_commint_tx.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.mList = (SmoothListView) finder.findRequiredView(source, R.id.m_list, "field 'mList'");
        target.refreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        // m_edt is bound as a plain TextView, while the editable input comes from m_edit below.
        target.mEdt = (TextView) finder.findRequiredView(source, R.id.m_edt, "field 'mEdt'");
        view = finder.findRequiredView(source, R.id.m_no, "field 'mNo' and method 'onClick'");
        target.mNo = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_cancle_tx, "field 'mCancleTx' and method 'onClick'");
        target.mCancleTx = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.m_commint_tx, "field 'mCommintTx' and method 'onClick'");
        target.mCommintTx = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onClick(v);
                    }
                });
        target.mTitles = (LinearLayout) finder.findRequiredView(source, R.id.m_titles, "field 'mTitles'");
        target.mEdit = (EditText) finder.findRequiredView(source, R.id.m_edit, "field 'mEdit'");
        target.mYes = (LinearLayout) finder.findRequiredView(source, R.id.m_yes, "field 'mYes'");
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    }

    /**
     * Nulls each field that inject assigned, in the same order, so the activity holds no view
     * references afterwards; the click listeners stay on the views themselves.
     */
    public static void reset(PingLunDetailsActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mList = null;
        target.refreshLayout = null;
        target.mEdt = null;
        target.mNo = null;
        target.mCancleTx = null;
        target.mCommintTx = null;
        target.mTitles = null;
        target.mEdit = null;
        target.mYes = null;
        target.mLine = null;
    }
}
