/*
 * Shows two collection tabs of CollectFragment pages and a right-hand button that toggles a
 * management mode across them. The mode lives in the static flag CollectFragment.isManaging. Each
 * change also updates the button text and posts the matching label string on the default EventBus,
 * so subscribers receive "完成" on entering the mode and "管理" on leaving it. Selecting another page
 * returns to the non-managing state. onCreate finds mRight, builds the pager, then attaches the
 * page listener.
 */
package com.velrerio.gala.my.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.velrerio.gala.R;
import com.velrerio.gala.my.fragment.CollectFragment;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@AhView(R.layout.activity_my_collect)
public class MyCollectActivity extends BaseActivity {

    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    /**
     * Static and filled by findViewById rather than by injection, so it can be reached without an
     * activity instance; it points at the view of the most recently created activity.
     */
    public static TextView mRight;
    @InjectView(R.id.dynamic_pager_indicator1)
    DynamicPagerIndicator dynamicPagerIndicator1;
    @InjectView(R.id.view_pager1)
    ViewPager viewPager1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which sets the button's text, colour and visibility through
        // this field.
        mRight = findViewById(R.id.m_right);
        initView();
        // setOnPageChangeListener replaces any previously set listener rather than adding another.
        viewPager1.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //进行在这个地方进行判读的话，只要滑动就执行
                CollectFragment.isManaging = false;
                // Example: swiping from tab 0 to tab 1 while in management mode clears the flag,
                // posts "管理" and sets the button back to "管理". The same post happens even when the
                // mode was already off.
                EventBus.getDefault().post("管理");
                mRight.setText("管理");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        title.setText("我的收藏");
        mRight.setText("管理");
        mRight.setTextColor(Color.BLACK);
        mRight.setVisibility(View.VISIBLE);
        /**
         * ViewPager indicator
         */

        setViewPagerContent();
    }

    private void setViewPagerContent() {
        // Two fragments with indices 0 and 1, one for each label in mStrings.
        viewPager1.setAdapter(new DynamicFragmentPagerAdapter(getSupportFragmentManager(), createFragments(2)));
        viewPager1.setOffscreenPageLimit(2);
        dynamicPagerIndicator1.setViewPager(viewPager1);
    }

    private List<Fragment> createFragments(int size) {
        List<Fragment> mFragments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            mFragments.add(CollectFragment.create(i));
        }
        return mFragments;
    }

    /**
     * One handler serves both ids, and the switch on the clicked view's id picks the action.
     */
    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                // CollectFragment.isManaging is the shared mode flag. The button text, the flag and
                // the posted string are changed together in each branch so they stay in step.
                if (!CollectFragment.isManaging) {//未删除状态
                    mRight.setText("完成");
                    CollectFragment.isManaging = true;
                    EventBus.getDefault().post("完成");
                } else {//删除状态
                    mRight.setText("管理");
                    CollectFragment.isManaging = false;
                    EventBus.getDefault().post("管理");
                }
                break;
        }
    }

    public class DynamicFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;
        /**
         * Labels for positions 0 and 1; any other position gets the default title from
         * getPageTitle.
         */
        private String[] mStrings = {"资讯", "沂水大街探"};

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
            if (mStrings != null && position < mStrings.length) {
                return mStrings[position];
            } else {
                return "默认栏目";
            }
        }

        @Override
        public int getCount() {

            return null == mFragments ? 0 : mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and recreate every page whenever
            // notifyDataSetChanged runs, as it does in update.
            return POSITION_NONE;
        }
    }
}
