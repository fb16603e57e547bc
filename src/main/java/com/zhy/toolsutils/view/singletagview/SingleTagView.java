/*
 * Builds one TagView per Tag in setTags and places the views left to right, starting a new row
 * when the next one would pass the inner width. onMeasure and onLayout walk the children the same
 * way, so rows break at the same places and layout uses the sizes that measure stored. A click on
 * a tag flips that Tag's checked flag and the view's selected state, clearing every tag first in
 * single mode, then tells the listener.
 */
package com.zhy.toolsutils.view.singletagview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Tag cloud: lays its tags out in rows that wrap, and reports a click on a tag.
 */
public class SingleTagView extends ViewGroup {

    /**
     * Used as the gap between tags in both directions and for the tags' inner padding: 10dp in
     * pixels, for example 20 px at density 2.
     */
    private final int mSpacing;
    private boolean mIsSingle;
    private List<Tag> mTags;
    private OnTagClickListener mListener;

    public SingleTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (10 * getResources().getDisplayMetrics().density);
    }

    /**
     * In single mode checking a tag unchecks the others.
     */
    public void setIsSingle(boolean single) {
        mIsSingle = single;
    }

    /**
     * Replaces the tags. Each tag gets its own background, or backgroundRes when it has none.
     * The tag views are built in code, so itemLayout is not read.
     */
    public void setTags(List<Tag> tags, int backgroundRes, int itemLayout) {
        // The click handler keeps this list to clear every tag in single mode. Tag i is child i
        // because removeAllViews runs first and the views are then added in list order.
        mTags = tags;
        removeAllViews();
        for (final Tag tag : tags) {
            final TagView view = new TagView(getContext());
            view.setText(tag.getTitle());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            view.setTextColor(0xFF666666);
            // A background id of 0 means the tag has no background of its own, so the shared
            // resource is used.
            view.setBackgroundResource(tag.getBackgroundResId() != 0 ? tag.getBackgroundResId() : backgroundRes);
            view.setPadding(mSpacing, mSpacing / 2, mSpacing, mSpacing / 2);
            view.setSelected(tag.isChecked());
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is worked out before single mode clears all tags, so tapping
                    // the checked tag in single mode leaves no tag checked.
                    boolean checked = !tag.isChecked();
                    if (mIsSingle) {
                        for (int i = 0; i < mTags.size(); i++) {
                            mTags.get(i).setChecked(false);
                            getChildAt(i).setSelected(false);
                        }
                    }
                    tag.setChecked(checked);
                    view.setSelected(checked);
                    if (mListener != null) {
                        mListener.onTagClick(view, tag, checked);
                    }
                }
            });
            addView(view);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxWidth = width - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // The x > 0 test keeps a row's first child on that row even when it is too wide.
            // Example: inner width 300, spacing 20, three tags of 120 px. The first tag ends at x
            // 140, the second fits because 140+120=260, and the third wraps because 280+120=400.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + mSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is the bottom of the last row plus padding; with no children it is only the
        // padding. resolveSize then fits it to the parent's spec.
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag, boolean isChecked);
    }
}
