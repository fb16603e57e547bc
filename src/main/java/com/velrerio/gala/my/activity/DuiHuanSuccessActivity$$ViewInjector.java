/*
 * Binds the return view, the title and the right-hand text view into a DuiHuanSuccessActivity.
 * Taps on both clickable views go to its onClick(View), which tells them apart by id, and reset
 * nulls the three fields again.
 */
package com.velrerio.gala.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velrerio.gala.R;

public class DuiHuanSuccessActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DuiHuanSuccessActivity target, Object source) {
        View view1, view2;
        // The return and right views are kept in locals because each is both stored in a field and
        // given a listener that forwards the tapped view.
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
    }

    /**
     * Undoes the three field assignments made by inject.
     */
    public static void reset(DuiHuanSuccessActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
    }
}
