/*
 * Shows the messages screen: a titled two-tab pager with an indicator bound to it. onCreate sets
 * the title and attaches an adapter. Its pages come from MessageFragment.create for indices 0 and
 * 1, and its tab titles come from a fixed array by position. Taps on the back icon and on mRight
 * arrive at onClick.
 */
package com.velrerio.gala.my.activity;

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
import com.velrerio.gala.my.fragment.MessageFragment;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
@AhView(R.layout.activity_my_message)
public class MyMessageActivity extends BaseActivity {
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
        // initView dereferences the injected title and pager fields, so it has to run after
        // super.onCreate, once those views are in place.
        initView();

    }
    private void initView(){
        title.setText("我的消息");
        setViewPagerContent();
    }

    private void setViewPagerContent() {
        // Two pages, matching the two titles. Page i comes from MessageFragment.create(i), so 0 is
        // system messages and 1 is comments.
        // No offscreen limit is set. The pager keeps one neighbour by default, which with two
        // pages keeps both alive anyway.
        viewPager1.setAdapter(new DynamicFragmentPagerAdapter(getSupportFragmentManager(), createFragments(2)));
        dynamicPagerIndicator1.setViewPager(viewPager1);
    }
    public class DynamicFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;
        /**
         * getPageTitle indexes this array, so its length caps how many pages get real titles. A
         * third page would show the default.
         */
        private String[] mStrings = new String[] { "系统消息", "评论"};

        public DynamicFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        /**
         * Keeps the same title array, so the titles only line up if the new list keeps the page
         * order.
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
            // Reports zero pages when no list was given, so the pager shows nothing instead of
            // throwing.
            return mFragments == null ? 0 : mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // forces pages to be rebuilt on notifyDataSetChanged
            return POSITION_NONE;
        }
    }
    /**
     * Fragment i in the returned list is MessageFragment.create(i). A size of 2 gives indices 0
     * and 1.
     */
    private List<Fragment> createFragments(int size) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            fragments.add(MessageFragment.create(i));
        }
        return fragments;
    }



    @OnClick({R.id.m_return, R.id.m_right})
    public void onClick(View view) {
        // Switches on the id of the view forwarded by the binding. The back icon finishes the
        // activity.
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_right:
                break;
            default:
                break;
        }
    }
}
