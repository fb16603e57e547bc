/*
 * Binds MyPublicActivity's five views into its fields and makes a tap on the back icon call the
 * activity's no-argument onClick, discarding the view. reset nulls the same five fields.
 */
package com.velrerio.gala.my.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.velrerio.gala.R;

public class MyPublicActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyPublicActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick(
                android.view.View p0
            ) {
                target.onClick();
            }
        });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        // The indicator on this screen uses the dynamic_pager_indicator3 id and field, while its
        // pager uses the view_pager1 name found on the other screens.
        target.dynamicPagerIndicator3 = (DynamicPagerIndicator) finder.findRequiredView(source, R.id.dynamic_pager_indicator3, "field 'dynamicPagerIndicator3'");
        target.viewPager1 = (ViewPager) finder.findRequiredView(source, R.id.view_pager1, "field 'viewPager1'");
    }

    /**
     * Leaves every bound field null, so inject must run again before the activity touches its
     * views.
     */
    public static void reset(MyPublicActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.dynamicPagerIndicator3 = null;
        target.viewPager1 = null;
    }
}
