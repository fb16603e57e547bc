// Stand-in for SwipeBackLayout's Utils (me.imid.swipebacklayout.lib.Utils).
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.os.Build;

public class Utils {

    /** Lets the screen beneath show through while this one slides away (Android 11 and later). */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
