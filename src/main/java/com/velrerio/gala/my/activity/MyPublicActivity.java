/*
 * Shows a screen titled 我的发布 as a two-tab pager with the tabs 资讯 and 沂水大街探. onCreate sets the
 * title and attaches an adapter whose pages are PublicFragment.create(0) and create(1). It then
 * binds dynamicPagerIndicator3 to the pager so that the indicator draws the tabs. The back icon
 * finishes the activity.
 */
package com.velrerio.gala.my.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.velrerio.gala.R;
import com.velrerio.gala.my.fragment.PublicFragment;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 */
@AhView(R.layout.activity_my_public)
public class MyPublicActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.dynamic_pager_indicator3)
    DynamicPagerIndicator dynamicPagerIndicator3;
    @InjectView(R.id.view_pager1)
    ViewPager viewPager1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
    private void initView(){
        title.setText("我的发布");
        setViewPagerContent();
    }
    private void setViewPagerContent() {
        viewPager1.setAdapter(new DynamicFragmentPagerAdapter(getSupportFragmentManager(), createFragments(2)));
        // A limit of 2 is more than the single neighbour either of two pages has, so both pages
        // stay alive once they are built.
        viewPager1.setOffscreenPageLimit(2);
        dynamicPagerIndicator3.setViewPager(viewPager1);
    }
    public class DynamicFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;
        /**
         * getPageTitle reads this array by position: page 0 is titled 资讯 and page 1 is titled
         * 沂水大街探.
         */
        private String[] mStrings = new String[] { "资讯", "沂水大街探"};

        public DynamicFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        /**
         * Swaps the page list and refreshes the pager. Titles still come from the two-entry array,
         * so any page past index 1 shows the default title.
         */
        public void update(List<Fragment> list) {
            mFragments = list;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 and 1 return the two titles. Position 2 or higher returns the default.
            if(mStrings != null && (position < mStrings.length)) {
                return mStrings[position];
            } else {
                return "默认栏目";
            }
        }

        @Override
        public int getCount() {
            // No list means zero pages.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // forces pages to be rebuilt on notifyDataSetChanged
            return POSITION_NONE;
        }
    }
    /**
     * Each fragment comes from its index, so fragment i is PublicFragment.create(i). A size of 2
     * gives indices 0 and 1.
     */
    private List<Fragment> createFragments(int size) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            fragments.add(PublicFragment.create(i));
        }
        return fragments;
    }
    @OnClick(R.id.m_return)
    public void onClick() {
        // Bound only to the back icon, so any tap that reaches this method closes the screen.
        finish();
    }
}
