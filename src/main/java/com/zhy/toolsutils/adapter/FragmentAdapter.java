package com.zhy.toolsutils.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Bottom-tab switcher: shows one tab's fragment in the container and marks that tab.
 */
public class FragmentAdapter {

    private static final int COLOR_SELECTED = 0xFF2B9FFF;
    private static final int COLOR_NORMAL = 0xFF999999;

    private List<FragmentBean> mBeans;
    private int mContainerId;
    private FragmentManager mManager;

    public FragmentAdapter(List<FragmentBean> beans, int containerId, FragmentManager manager) {
        mBeans = beans;
        mContainerId = containerId;
        mManager = manager;
    }

    /**
     * Shows the fragment at index (added the first time, then only shown) and hides the others.
     * The transaction runs at once, so a quick second call sees the fragment as added.
     */
    public void setFragment(int index) {
        FragmentTransaction transaction = mManager.beginTransaction();
        for (int i = 0; i < mBeans.size(); i++) {
            FragmentBean bean = mBeans.get(i);
            boolean chosen = i == index;
            if (chosen) {
                if (!bean.fragment.isAdded()) {
                    transaction.add(mContainerId, bean.fragment);
                }
                transaction.show(bean.fragment);
            } else if (bean.fragment.isAdded()) {
                transaction.hide(bean.fragment);
            }
            bean.image.setImageResource(chosen ? bean.selectedRes : bean.normalRes);
            bean.text.setTextColor(chosen ? COLOR_SELECTED : COLOR_NORMAL);
        }
        transaction.commitNow();
    }
}
