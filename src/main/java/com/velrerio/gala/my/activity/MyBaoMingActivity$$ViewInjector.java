/*
 * Connects MyBaoMingActivity to its layout. inject fetches the back button, title, right text,
 * pager indicator and ViewPager by id, casts each to its field type and stores it, and makes a tap
 * on the back button call target.onClick. reset sets those five fields back to null.
 */
package com.velrerio.gala.my.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.velrerio.gala.R;

public class MyBaoMingActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.my.activity.MyBaoMingActivity target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, so the layout must contain every id
        // looked up here; the message string names the field and method that needed it.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick();
                    }
                });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        target.dynamicPagerIndicator1 = (DynamicPagerIndicator) finder.findRequiredView(source, R.id.dynamic_pager_indicator1, "field 'dynamicPagerIndicator1'");
        target.viewPager1 = (ViewPager) finder.findRequiredView(source, R.id.view_pager1, "field 'viewPager1'");
    }

    public static void reset(com.velrerio.gala.my.activity.MyBaoMingActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.dynamicPagerIndicator1 = null;
        target.viewPager1 = null;
    }
}
