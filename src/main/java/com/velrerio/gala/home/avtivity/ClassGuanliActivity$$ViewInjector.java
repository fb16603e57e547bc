/*
 * Binds ClassGuanliActivity's view fields from the given source by resource id through
 * ButterKnife's Finder, and wires taps on the m_right view to the activity's onClick(). reset
 * nulls those same fields again.
 */
package com.velrerio.gala.home.avtivity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class ClassGuanliActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.home.avtivity.ClassGuanliActivity target, Object source) {
        target.mReturn = (ImageView) finder.findRequiredView(source, R.id.m_return, "field 'mReturn'");
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        View view;
        // The description string is what the finder reports if the id cannot be found; this one
        // view gets both a field and a click listener.
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
        target.mRight = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.onClick();
                    }
                });
        target.recy = (RecyclerView) finder.findRequiredView(source, R.id.recy, "field 'recy'");
        target.mLine = (LinearLayout) finder.findRequiredView(source, R.id.m_line, "field 'mLine'");
    }

    /**
     * Clears only the five field references; the click listener set by inject stays on the view.
     */
    public static void reset(com.velrerio.gala.home.avtivity.ClassGuanliActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.recy = null;
        target.mLine = null;
    }
}
