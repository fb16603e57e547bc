/*
 * Builds the events screen. onCreateView registers with EventBus, wires the filter and publish
 * buttons, attaches a pager adapter that reads columList, and then requests the column list. A
 * good reply replaces columList and refreshes both the adapter and the indicator, while a failed
 * request shows the retry view. A ClassEvenBean post rebuilds the pages and jumps to a column.
 * Publishing checks login first and then UserInfoUtils.getIsRenzheng.
 */
package com.velrerio.gala.gala.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import com.kcrason.dynamicpagerindicatorlibrary.DynamicPagerIndicator;
import com.velrerio.gala.R;
import com.velrerio.gala.event.HoudongTougaoActivity;
import com.velrerio.gala.event.HuodongGuanliActivity;
import com.velrerio.gala.event.bean.ClassEvenBean;
import com.velrerio.gala.event.bean.EventCloumBean;
import com.velrerio.gala.home.fragment.HuoDongfilyFragment;
import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.login.activity.LoginActivity;
import com.velrerio.gala.my.activity.MyRenZhengActivity;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.baseactivity.BaseFragmentActivity;
import com.zhy.toolsutils.utils.hint.AhTost;
import com.zhy.toolsutils.view.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动: one HuoDongfilyFragment per event column in a pager, the filter (HuodongGuanliActivity)
 * and event publishing (HoudongTougaoActivity).
 */
public class EventFragment extends BaseFragmentActivity implements View.OnClickListener {

    private ViewPager viewPager1;
    private DynamicPagerIndicator dynamicPagerIndicator1;
    /**
     * Starts empty, so the pager and indicator show no pages until the column reply replaces it.
     * The adapter reads whatever list this field holds at the time.
     */
    private List<EventCloumBean.DataBean> columList = new ArrayList<>();
    private FragmentPagerAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run more than once for the same object, and EventBus throws if a
        // subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        viewPager1 = view.findViewById(R.id.view_pager1);
        dynamicPagerIndicator1 = view.findViewById(R.id.dynamic_pager_indicator1);
        // m_shaixuan opens the filter; m_publish goes through the login and 实名认证 checks in
        // onClick.
        view.findViewById(R.id.m_shaixuan).setOnClickListener(this);
        view.findViewById(R.id.m_publish).setOnClickListener(this);
        // The pages are created once per column and kept (found again by their tags), so a refresh
        // only recreates their views.
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The column id reaches the page as the string argument "index"; for example, id 7
                // becomes "7" through the + "" concatenation.
                HuoDongfilyFragment fragment = new HuoDongfilyFragment();
                Bundle bundle = new Bundle();
                bundle.putString("index", columList.get(position).getId() + "");
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return columList.get(position).getActivity_column();
            }

            @Override
            public int getCount() {
                return columList.size();
            }

            // POSITION_NONE makes every notifyDataSetChanged treat each page as moved, so the
            // pager detaches and re-adds it. Both the column reply and a ClassEvenBean refresh
            // depend on this.
            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_NONE;
            }
        };
        viewPager1.setAdapter(mAdapter);
        // Keeps 25 pages alive on each side of the current one, so with up to 51 columns no page
        // is torn down while swiping.
        viewPager1.setOffscreenPageLimit(25);
        // The indicator takes its tabs from getPageTitle and getCount. It has no tabs until the
        // reply arrives and updateIndicator runs.
        dynamicPagerIndicator1.setViewPager(viewPager1);
        // m_line is passed to the HTTP helper both when the helper is created and as the request's
        // view. sendFail shows the retry state through the manager the helper hands back.
        getDate(view.findViewById(R.id.m_line));
        return view;
    }

    /**
     * Requests the event columns. columList only gets its contents in the success callback below.
     */
    private void getDate(View line) {
        AsyHttpClicenUtils.getNewInstance(line).asyHttpClicenUtils(getActivity(), EventCloumBean.class, line, false, new IUpdateUI<EventCloumBean>() {
            @Override
            public void update(EventCloumBean bean, LoadingAndRetryManager mLoadingAndRetryManager) {
                // Any code other than "200" leaves the current columns in place (none at first)
                // and only toasts msg.
                if (!bean.getCode().equals("200")) {
                    AhTost.toast(getActivity(), bean.getMsg());
                    return;
                }
                // The field is replaced with the reply's list rather than refilled, and from now
                // on the adapter's methods read this new list.
                columList = bean.getData();
                // The adapter is refreshed before the indicator, so the indicator rebuilds its
                // tabs from the new count and titles.
                mAdapter.notifyDataSetChanged();
                dynamicPagerIndicator1.updateIndicator();
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager mLoadingAndRetryManager) {
                // A failed request leaves columList as it was and shows the helper's retry view.
                mLoadingAndRetryManager.showRetry();
            }
        }).post("https://api.app.example/api/activity/column", W_RequestParams.index("-1", "-1"), false, false);
    }

    /**
     * Any ClassEvenBean (the filter's choice, the tab's own "event" post, the type picker's): the
     * pages reload and the pager shows the column at its columnPosition. It runs after the pages took the bean's time (lower priority): each page's view is
     * recreated, and only the filtered column (HuoDongfilyFragment.mRecuse) keeps that time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = -1)
    public void onEventMainThread(ClassEvenBean event) {
        mAdapter.notifyDataSetChanged();
        // getColumnPosition is used directly as the pager index. ViewPager clamps an index beyond
        // the last page to the last page and a negative index to 0.
        viewPager1.setCurrentItem(event.getColumnPosition());
    }

    @Override
    public void onClick(View view) {
        // The filter opens for anyone. Any other click, which here is m_publish, must pass the
        // login check and then the 实名认证 check.
        if (view.getId() == R.id.m_shaixuan) {
            startActivity(new Intent(getActivity(), HuodongGuanliActivity.class));
        } else if (UserInfoUtils.getId(getActivity()).equals("-1")) {
            new DialogUtils(getActivity(), "登录", "你还没有登录", "", "取消", "登录") {
                @Override
                public void doClickRight() {
                    startActivity(new Intent(getActivity(), LoginActivity.class).putExtra("type", "2"));
                }

                // 取消 runs no code of its own.
                @Override
                public void doClickLeft() {
                }
            };
        } else if (UserInfoUtils.getIsRenzheng(getActivity()).equals("1")) {
            // Reached only when the user is logged in and getIsRenzheng is exactly "1". Any other
            // value falls to the 实名认证 prompt, which leads to MyRenZhengActivity.
            startActivity(new Intent(getActivity(), HoudongTougaoActivity.class));
        } else {
            new DialogUtils(getActivity(), "实名认证", "你还未实名认证，请先实名认证", "", "取消", "去认证") {
                @Override
                public void doClickRight() {
                    startActivity(new Intent(getActivity(), MyRenZhengActivity.class));
                }

                @Override
                public void doClickLeft() {
                }
            };
        }
    }
}
