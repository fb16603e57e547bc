/*
 * Persists app-wide flags and the qiniu string in the private preferences file "shared_data", with
 * one setter and one getter per key. Each setter opens an editor, writes one value and calls
 * commit. That file name differs from UserInfoUtils' "user_info", so UserInfoUtils.clearAll leaves
 * these values in place.
 */
package com.zhy.toolsutils.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedDataUtils {
    public static final String SHARED_PREFERENCES = "shared_data";
    public static final String ISFIRSTREGIST = "register";
    public static final String ISFIRSTAPP = "app";
    public static final String ISHUODONG = "is_huodong";
    public static final String QINIU = "qiniu";

    public static void setIsfirstregist(Context context, boolean isfirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(ISFIRSTREGIST, isfirst);
        // commit blocks until the write is stored; its boolean result is not checked.
        editor.commit();
    }

    public static boolean getIsfirstregist(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        // Defaults to true when nothing has been stored, so a first-time check passes until a
        // setter writes false; the other two boolean getters follow the same rule.
        return sharedPreferences.getBoolean(ISFIRSTREGIST, true);
    }


    public static void setIshuodong(Context context, boolean ishuodong) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(ISHUODONG, ishuodong);
        editor.commit();
    }

    public static boolean getIshuodong(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(ISHUODONG, true);
    }

    public static void setIsFirstApp(Context context, boolean isfirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(ISFIRSTAPP, isfirst);
        editor.commit();
    }

    public static boolean getIsFirstApp(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(ISFIRSTAPP, true);
    }

    public static void setQiniu(Context context, String qn) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(QINIU, qn);
        editor.commit();
    }

    public static String getQiniu(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        // Falls back to a fixed base address until setQiniu stores one; passing null to setQiniu
        // removes the key, so the fallback is returned again.
        return sharedPreferences.getString(QINIU, "http://images.example/");
    }


}
