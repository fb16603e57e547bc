// Stand-in for DynamicPagerIndicator (com.kcrason.dynamicpagerindicatorlibrary): a scrollable row
// of the ViewPager's page titles; tapping a title shows its page, and the current page's title is
// highlighted. Page events are passed on to the app's listener.
package com.kcrason.dynamicpagerindicatorlibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DynamicPagerIndicator extends HorizontalScrollView {

    public interface OnOutPageChangeListener extends ViewPager.OnPageChangeListener {
    }

    public static class SimpleOnOutPageChangeListener extends ViewPager.SimpleOnPageChangeListener
            implements OnOutPageChangeListener {
    }

    private final LinearLayout tabs;
    private ViewPager viewPager;
    private OnOutPageChangeListener outListener;

    public DynamicPagerIndicator(Context context) {
        this(context, null);
    }

    public DynamicPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnOutPageChangeListener(OnOutPageChangeListener listener) {
        outListener = listener;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (outListener != null) {
                    outListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (outListener != null) {
                    outListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (outListener != null) {
                    outListener.onPageScrollStateChanged(state);
                }
            }
        });
        updateIndicator();
    }

    /** Rebuilds the titles from the pager's adapter. */
    public void updateIndicator() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            // Text size and colours are fixed in this stub, while the library takes them from XML
            // attributes.
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        select(viewPager.getCurrentItem());
    }

    /**
     * The current title is marked only by colour and bold text; the library also draws an
     * indicator line under it that follows the page scroll, which this stub lacks.
     */
    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(i == position ? 0xFFE5383B : 0xFF666666);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        final View current = tabs.getChildAt(position);
        if (current != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(current.getLeft() - (getWidth() - current.getWidth()) / 2, 0);
                }
            });
        }
    }
}
