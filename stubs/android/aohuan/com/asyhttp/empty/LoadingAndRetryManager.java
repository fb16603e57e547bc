// Stands in for the unpublished asyhttp helper (aohuan.com.asyhttp.empty): the loading, empty and
// retry states shown over the view a request was made for.
package aohuan.com.asyhttp.empty;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The states are one TextView made when a state is first shown. A LinearLayout or RelativeLayout
 * host gets it as a full-size child (first in a LinearLayout, which pushes the content out of
 * sight; last in a RelativeLayout, which covers it). Any other host gets it in its parent at the
 * host's place, and the host is hidden while a state shows. A host without a parent yet (a
 * fragment's view inside onCreateView) shows nothing. The overlay is found again through the view
 * tree, so every request made for the same host shares it.
 */
public class LoadingAndRetryManager {

    private final View mHost;

    public LoadingAndRetryManager(View host) {
        mHost = host;
    }

    public void showLoading() {
        show("加载中…", true, false);
    }

    public void showEmpty() {
        show("暂无数据", false, false);
    }

    public void showRetry() {
        show("加载失败，点击重试", false, true);
    }

    public void showContent() {
        StateView state = find();
        if (state == null) {
            return;
        }
        state.loading = false;
        state.setVisibility(View.GONE);
        if (state.hostVisibility >= 0) {
            mHost.setVisibility(state.hostVisibility);
            state.hostVisibility = -1;
        }
    }

    public boolean isLoading() {
        StateView state = find();
        return state != null && state.loading;
    }

    /** What a click on the retry state does; kept with the overlay for the next showRetry. */
    public void setRetry(Runnable retry) {
        StateView state = find();
        if (state == null) {
            state = attach();
        }
        if (state != null) {
            state.retry = retry;
        }
    }

    private void show(String text, boolean loading, boolean retry) {
        StateView state = find();
        if (state == null) {
            state = attach();
            if (state == null) {
                return;
            }
        }
        state.setText(text);
        state.loading = loading;
        state.retryShown = retry;
        state.setVisibility(View.VISIBLE);
        if (state.getParent() != mHost && state.hostVisibility < 0) {
            state.hostVisibility = mHost.getVisibility();
            mHost.setVisibility(View.GONE);
        }
    }

    private boolean inside() {
        return mHost instanceof LinearLayout || mHost instanceof RelativeLayout;
    }

    private ViewGroup group() {
        if (inside()) {
            return (ViewGroup) mHost;
        }
        return mHost.getParent() instanceof ViewGroup ? (ViewGroup) mHost.getParent() : null;
    }

    private StateView find() {
        ViewGroup group = group();
        if (group == null) {
            return null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof StateView && ((StateView) child).host == mHost) {
                return (StateView) child;
            }
        }
        return null;
    }

    private StateView attach() {
        ViewGroup group = group();
        if (group == null) {
            return null;
        }
        StateView state = new StateView(mHost.getContext(), mHost);
        state.setVisibility(View.GONE);
        if (group == mHost) {
            int index = mHost instanceof LinearLayout ? 0 : -1;
            group.addView(state, index, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            group.addView(state, group.indexOfChild(mHost) + 1, mHost.getLayoutParams());
        }
        return state;
    }

    private static class StateView extends TextView {
        final View host;
        boolean loading;
        int hostVisibility = -1;
        boolean retryShown;
        Runnable retry;

        StateView(Context context, View host) {
            super(context);
            this.host = host;
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.WHITE);
            setTextColor(Color.GRAY);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryShown && retry != null) {
                        retry.run();
                    }
                }
            });
        }
    }
}
