/*
 * Wires MyCollectActivity's views. inject stores the back button, title, pager indicator and
 * ViewPager in their fields. It routes clicks on both m_return and m_right to target.onClick and
 * passes the clicked view, so the activity can branch on its id. reset clears the four stored
 * fields.
 */
package com.velrerio.gala.my.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.velrerio.gala.R;

public class MyCollectActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.velrerio.gala.my.activity.MyCollectActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.dynamicPagerIndicator1 = (DynamicPagerIndicator) finder.findRequiredView(source, R.id.dynamic_pager_indicator1, "field 'dynamicPagerIndicator1'");
        target.viewPager1 = (ViewPager) finder.findRequiredView(source, R.id.view_pager1, "field 'viewPager1'");
        // m_right only gets the click listener here and no field is assigned; the activity fills
        // its static mRight itself with findViewById.
        view = finder.findRequiredView(source, R.id.m_right, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * mRight is not touched here, so the static reference stays set after reset.
     */
    public static void reset(com.velrerio.gala.my.activity.MyCollectActivity target) {
        target.mReturn = null;
        target.title = null;
        target.dynamicPagerIndicator1 = null;
        target.viewPager1 = null;
    }
}
