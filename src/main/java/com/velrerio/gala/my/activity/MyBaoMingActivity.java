/*
 * Shows a two-tab screen of BaoMingFragment pages inside a ViewPager, with a DynamicPagerIndicator
 * showing the tab labels. onCreate sets the title and builds the pager: createFragments makes one
 * fragment per index, and the inner adapter serves those fragments and their labels. The indicator
 * is attached only after the adapter is set. The back button finishes the activity.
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
import com.velrerio.gala.my.fragment.BaoMingFragment;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@AhView(R.layout.activity_my_bao_ming)
public class MyBaoMingActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.dynamic_pager_indicator1)
    DynamicPagerIndicator dynamicPagerIndicator1;
    @InjectView(R.id.view_pager1)
    ViewPager viewPager1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        title.setText("我的报名");
        /**
         * ViewPager indicator
         */
        setViewPagerContent();
    }

    private void setViewPagerContent() {
        viewPager1.setAdapter(new DynamicFragmentPagerAdapter(getSupportFragmentManager(), createFragments(2)));
        // A limit of 2 keeps up to two pages on each side of the current one alive, so with two
        // pages neither is destroyed while swiping.
        viewPager1.setOffscreenPageLimit(2);
        dynamicPagerIndicator1.setViewPager(viewPager1);
    }

    private List<Fragment> createFragments(int size) {
        List<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Each fragment receives its index, 0 or 1, which matches the label at the same
            // position in mStrings.
            mFragments.add(BaoMingFragment.create(i));
        }
        return mFragments;
    }

    @OnClick(R.id.m_return)
    public void onClick() {
        finish();
    }

    public class DynamicFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        private String[] mStrings = {"待参与", "已过期"};


        public DynamicFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        public void update(List<Fragment> fragments) {
            this.mFragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions past the two labels fall back to a fixed default title; a third fragment,
            // for example, would show that default.
            if (mStrings != null && position < mStrings.length) {
                return mStrings[position];
            } else {
                return "默认栏目";
            }
        }

        @Override
        public int getCount() {
            // A null list reports zero pages instead of throwing.
            return null == mFragments ? 0 : mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells ViewPager that every existing page is stale, so after update all
            // pages are rebuilt from the new list.
            return POSITION_NONE;
        }
    }

}
