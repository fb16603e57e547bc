/*
 * Binds the views of MyMessageActivity's layout into its fields and sends taps on the back icon
 * and on mRight to the activity's onClick, passing along the tapped view. The title, indicator and
 * pager are bound without listeners. reset nulls all five fields again.
 */
package com.velrerio.gala.my.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.velrerio.gala.R;

public class MyMessageActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyMessageActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        // Here mRight gets a click listener, which matches the two ids listed in
        // MyMessageActivity's @OnClick.
        view = finder.findRequiredView(source, R.id.m_right, "field 'mRight' and method 'onClick'");
        target.mRight = (TextView) view;
        view.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The casts assume the indicator and pager ids hold views of those types. A mismatch
        // throws ClassCastException before viewPager1 is set.
        target.dynamicPagerIndicator1 = (DynamicPagerIndicator) finder.findRequiredView(source, R.id.dynamic_pager_indicator1, "field 'dynamicPagerIndicator1'");
        target.viewPager1 = (ViewPager) finder.findRequiredView(source, R.id.view_pager1, "field 'viewPager1'");
    }

    /**
     * After reset the activity holds no view references. inject must bind every field again before
     * any of them is used.
     */
    public static void reset(MyMessageActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.dynamicPagerIndicator1 = null;
        target.viewPager1 = null;
    }
}
