/*
 * Base activity that adds swipe-to-close to pages. onCreate makes the swipe helper before the
 * layout is set, then inflates the layout named by the subclass and binds its views. onPostCreate
 * lets the helper finish attaching. findViewById also searches the helper's own views, and
 * scrollToFinishActivity makes the window translucent before sliding the page away.
 */
package com.velrerio.gala.base;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.zhy.toolsutils.baseactivity.BaseActivity;
import com.zhy.toolsutils.baseactivity.InjectHelper;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.Utils;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase;
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper;

/**
 * 滑动关闭的activitybase
 */
public class MySwipeBackActivity extends BaseActivity implements SwipeBackActivityBase {

    private SwipeBackActivityHelper mHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHelper = new SwipeBackActivityHelper(this);
        // Called before setContentView, which the helper needs in order to set up the window
        // first.
        mHelper.onActivityCreate();
        try {
            // A layout failure is only printed; view binding still runs on whatever content
            // exists.
            setContentView(InjectHelper.injectObject(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after setContentView so the views to bind are in the window.
        ButterKnife.inject(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // The null check covers calls made during super.onCreate, before mHelper is assigned.
        if (v == null && mHelper != null)
            return mHelper.findViewById(id);
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent first, then the slide animation runs.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }
}
