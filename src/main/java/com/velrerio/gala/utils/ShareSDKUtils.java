package com.velrerio.gala.utils;

import android.app.Activity;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Shares through ShareSDK's share menu. getInstance keeps the activity the menu shows over; call
 * it before useDefaultGUI.
 */
public class ShareSDKUtils {
    private static Activity sActivity;

    public static void getInstance(Activity activity) {
        sActivity = activity;
    }

    /** The listener (may be null) hears whether the share completed, failed or was cancelled. */
    public static void useDefaultGUI(String title, String text, String imageUrl, String url, PlatformActionListener listener) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setText(text);
        oks.setImageUrl(imageUrl);
        oks.setUrl(url);
        oks.setCallback(listener);
        oks.show(sActivity);
    }
}
