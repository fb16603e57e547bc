// Stand-in for AutoLayout's AutoLinearLayout (com.zhy.autolayout): a plain LinearLayout; sizes are
// used as written, not scaled to a design screen.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
