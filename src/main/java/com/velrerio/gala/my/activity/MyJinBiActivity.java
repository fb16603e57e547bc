/*
 * Shows the gold coin screen: a title, a count label and a three-tab pager with an indicator bound
 * to it. onCreate registers the activity with the default EventBus and builds the pager. Each
 * ClassEvenBean posted while the activity is registered updates the count label on the main
 * thread, and onDestroy unregisters. The pager takes its fragments from JinBiFragment.create(0..2)
 * and its tab titles from a fixed array by position. Taps on the back icon, mWhat, zhuan and mHuan
 * arrive at onClick, which either closes the screen or starts another activity.
 */
package com.velrerio.gala.my.activity;

import android.content.Intent;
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
import com.velrerio.gala.event.bean.ClassEvenBean;
import com.velrerio.gala.my.fragment.JinBiFragment;
import com.zhy.toolsutils.baseactivity.AhView;
import com.zhy.toolsutils.baseactivity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的金币
 */
@AhView(R.layout.activity_my_jin_bi)
public class MyJinBiActivity extends BaseActivity {
    @InjectView(R.id.m_return)
    ImageView mReturn;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.m_right)
    TextView mRight;
    @InjectView(R.id.m_num)
    TextView mNum;
    @InjectView(R.id.m_what)
    TextView mWhat;
    @InjectView(R.id.zhuan)
    TextView zhuan;
    @InjectView(R.id.m_huan)
    TextView mHuan;
    @InjectView(R.id.dynamic_pager_indicator1)
    DynamicPagerIndicator dynamicPagerIndicator1;
    @InjectView(R.id.view_pager1)
    ViewPager viewPager1;
    /**
     * Shared by every branch of onClick. Each branch builds a fresh Intent before starting it, so
     * no extras carry over from an earlier tap.
     */
    private Intent mIntent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a second register for the same subscriber, so this check keeps onCreate
        // from failing when the activity is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate. Without it the default bus would keep a reference
        // to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which is what allows the label to be
     * updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ClassEvenBean event) {
        mNum.setText(event.getGoldNum());
    }

    private void initView(){
        title.setText("我的金币");
        setViewPagerContent();
    }

    private void setViewPagerContent() {
        // createFragments(3) gives pages 0, 1 and 2, which getPageTitle titles 全部, 收入 and 支出.
        viewPager1.setAdapter(new DynamicFragmentPagerAdapter(getSupportFragmentManager(), createFragments(3)));
        // A limit of 3 is more than the two neighbours any of three pages can have, so once a page
        // is created it is not torn down while swiping.
        viewPager1.setOffscreenPageLimit(3);
        dynamicPagerIndicator1.setViewPager(viewPager1);
    }
    public class DynamicFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] mStrings = new String[] {"全部", "收入", "支出"};

    public DynamicFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    /**
     * Replaces the page list and notifies the pager. The titles still come from mStrings, so in a
     * longer list every page past the third gets the default title.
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
        // Positions past the array fall back to the default title, for example position 3 after
        // update with four fragments.
        if(mStrings != null && (position < mStrings.length)) {
            return mStrings[position];
        } else {
            return "默认栏目";
        }
    }

    @Override
    public int getCount() {
        // A null list reports zero pages instead of throwing.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // forces pages to be rebuilt on notifyDataSetChanged
        return POSITION_NONE;
    }
}

    /**
     * Builds size fragments, each from its own index, so the fragment at list position i is
     * JinBiFragment.create(i).
     */
    private List<Fragment> createFragments(int size) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            fragments.add(JinBiFragment.create(i));
        }
        return fragments;
    }



    @OnClick({R.id.m_return, R.id.m_huan, R.id.m_what, R.id.zhuan})
    public void onClick(View view) {
        // Dispatches on the tapped view's id. Only the four ids wired by the view binding reach
        // this method.
        switch (view.getId()) {
            case R.id.m_return:
                finish();
                break;
            case R.id.m_what:
                // Opens the web page activity with a fixed address in the url extra and a page
                // heading in the title extra.
                mIntent = new Intent(this, WenTiWebActivity.class);
                mIntent.putExtra("url","https://api.app.example/api/details/money_agreement");
                mIntent.putExtra("title","什么是金币");
                startActivity(mIntent);
                break;
            case R.id.zhuan:
                mIntent = new Intent(this, MyQiandaoActivity.class);
                startActivity(mIntent);

                break;
            case R.id.m_huan:
                mIntent = new Intent(this, ShopActivity.class);
                startActivity(mIntent);

                break;
            default:
                break;
        }
    }
}
