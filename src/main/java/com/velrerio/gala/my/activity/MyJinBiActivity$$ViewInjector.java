/*
 * Binds the views of MyJinBiActivity's layout into the activity's fields and routes taps on four
 * of them to its onClick. inject looks up each id in source through the ButterKnife finder and
 * casts the result to the field's type. For mReturn, mWhat, zhuan and mHuan it also attaches a
 * listener that forwards the tapped view. reset clears the same nine fields.
 */
package com.velrerio.gala.my.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.velrerio.gala.R;

public class MyJinBiActivity$$ViewInjector {
    /**
     * Each cast assumes the view under that id has the field's type. A mismatch throws
     * ClassCastException at that line, and the fields bound before it stay set.
     */
    public static void inject(ButterKnife.Finder finder, final MyJinBiActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source. The description string names
        // the field and method in that error.
        view = finder.findRequiredView(source, R.id.m_return, "field 'mReturn' and method 'onClick'");
        target.mReturn = (ImageView) view;
        // The anonymous listener captures target, which is why the parameter is final. It passes
        // the clicked view on so that onClick can switch on its id.
        view.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // title, mRight, mNum, the indicator and the pager are bound without listeners, so taps on
        // them never reach onClick.
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.mRight = (TextView) finder.findRequiredView(source, R.id.m_right, "field 'mRight'");
        view = finder.findRequiredView(source, R.id.m_what, "field 'mWhat' and method 'onClick'");
        target.mWhat = (TextView) view;
        view.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.zhuan, "field 'zhuan' and method 'onClick'");
        target.zhuan = (TextView) view;
        view.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_huan, "field 'mHuan' and method 'onClick'");
        target.mHuan = (TextView) view;
        view.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick(
                android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        target.dynamicPagerIndicator1 = (DynamicPagerIndicator) finder.findRequiredView(source, R.id.dynamic_pager_indicator1, "field 'dynamicPagerIndicator1'");
        target.viewPager1 = (ViewPager) finder.findRequiredView(source, R.id.view_pager1, "field 'viewPager1'");
        target.mNum = (TextView) finder.findRequiredView(source, R.id.m_num, "field 'mNum'");
    }

    /**
     * Nulls every field that inject set, so the activity stops holding its views. Touching any of
     * them afterwards gives a NullPointerException.
     */
    public static void reset(MyJinBiActivity target) {
        target.mReturn = null;
        target.title = null;
        target.mRight = null;
        target.mWhat = null;
        target.zhuan = null;
        target.mHuan = null;
        target.dynamicPagerIndicator1 = null;
        target.viewPager1 = null;
        target.mNum = null;
    }
}
