// Stand-in for Banner 1.4's BannerConfig: the style and indicator-gravity constants the app passes.
package com.youth.banner;

import android.view.Gravity;

public class BannerConfig {
    /** Banner style: a row of dots, one per page. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred at the bottom. */
    public static final int CENTER = Gravity.CENTER;
}
