/*
 * Cycles through a list of strings in one TextSwitcher line. setTextList shows the first entry at
 * once without animation. startAutoScroll posts a runnable on a main-thread Handler; the runnable
 * advances mCurrentIndex, sets the next text with the animations from setAnimTime and reposts
 * itself every mStillTime until stopAutoScroll removes it. The click listener receives
 * mCurrentIndex, the index of the text on screen.
 */
package com.velrerio.gala.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * One-line vertical ticker: shows the first text of the list at once, then, while auto scroll
 * runs, rolls up to the next one every still time. A click reports the index of the text shown.
 */
public class VerTTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ArrayList<String> mTextList = new ArrayList<>();
    /**
     * -1 means nothing is shown yet; clicks are ignored until it is 0 or more.
     */
    private int mCurrentIndex = -1;
    private long mStillTime = 3000;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mTextList.size() > 0) {
                // Wraps to the start: with three texts, index 2 becomes (2 + 1) % 3 = 0. If the
                // list has shrunk, an old index still lands inside it.
                mCurrentIndex = (mCurrentIndex + 1) % mTextList.size();
                setText(mTextList.get(mCurrentIndex));
            }
            // Reposts even when the list is empty, and reads mStillTime each time, so a new still
            // time applies from the next step.
            mHandler.postDelayed(this, mStillTime);
        }
    };

    public VerTTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory makes the switcher's two TextViews from makeView at this point, which is why
        // setText(float, int, int) can style them through getChildAt.
        setFactory(this);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && mCurrentIndex >= 0) {
                    mOnItemClickListener.onItemClick(mCurrentIndex);
                }
            }
        });
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        return t;
    }

    public void setTextList(ArrayList<String> list) {
        // The list is kept by reference, so later changes to it show up on the ticker's next step.
        mTextList = list;
        mCurrentIndex = -1;
        if (list.size() > 0) {
            mCurrentIndex = 0;
            setCurrentText(list.get(0));
        }
    }

    /**
     * Text size in sp, padding in px on every side, colour as ARGB.
     */
    public void setText(float textSize, int padding, int textColor) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView t = (TextView) getChildAt(i);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            t.setPadding(padding, padding, padding, padding);
            t.setTextColor(textColor);
        }
    }

    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    /**
     * The new text comes in from below while the old one leaves upwards, each taking animTime.
     */
    public void setAnimTime(long animTime) {
        // Offsets are fractions of the view's own height: the new text starts one height below (1)
        // and ends in place (0), while the old one moves from 0 to -1, one height up.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animTime);
        setInAnimation(in);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animTime);
        setOutAnimation(out);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void startAutoScroll() {
        // Removing the runnable first keeps a second start from posting a second loop; the first
        // roll comes one still time after the call.
        mHandler.removeCallbacks(mNext);
        mHandler.postDelayed(mNext, mStillTime);
    }

    public void stopAutoScroll() {
        mHandler.removeCallbacks(mNext);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
