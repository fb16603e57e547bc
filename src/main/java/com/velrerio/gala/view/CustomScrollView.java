/*
 * A ScrollView that reports its vertical offset to an OnScrollListener during a touch and after
 * the finger lifts. Each touch event reports the current scrollY at once; on ACTION_UP a message
 * is posted 20 ms later. The handler keeps reposting itself every 5 ms while the offset still
 * changes, so movement is tracked until it settles. lastScrollY is shared by both paths.
 */
package com.velrerio.gala.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    private int lastScrollY;
    private OnScrollListener onScrollListener;

    public CustomScrollView(Context context) {
        super(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int scrollY = getScrollY();
            // Polling stops once two reads match; for example, reading 300 and then 300 again ends
            // the loop, but the listener still receives that final 300.
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
            }
            if (onScrollListener != null) {
                onScrollListener.onScroll(scrollY);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (onScrollListener != null) {
            lastScrollY = this.getScrollY();
            onScrollListener.onScroll(lastScrollY);
        }

        switch (ev.getAction()) {
            // Only the lift starts polling, because movement that goes on after the finger is
            // lifted produces no further touch events.
            case MotionEvent.ACTION_UP:
                handler.sendMessageDelayed(handler.obtainMessage(), 20);
                break;
        }

        return super.onTouchEvent(ev);
    }

    public interface OnScrollListener {
        public void onScroll(int scrollY);
    }
}
