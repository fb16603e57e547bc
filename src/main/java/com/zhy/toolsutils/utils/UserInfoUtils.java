/*
 * Stores the logged-in user's data and server-fed app values as strings in the private preferences
 * file "user_info", with a setter and getter pair per key. Setters write through commit, and
 * getters return a per-key default when the key is absent. clearAll empties the whole file, after
 * which every getter reports its default again until the values are rewritten.
 */
package com.zhy.toolsutils.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @Description 对应登录用户的信息和从后台拉取的相关的app内需要使用的数据
 */
public class UserInfoUtils {
    /**
     * Every method here opens this name, and it differs from SharedDataUtils' file, so the two
     * stores can be cleared independently.
     */
    public static final String SHARED_PREFERENCES = "user_info";// 用户常用信息
    public static final String USER_TOKEN = "user_token";
    public static final String ID = "id";
    public static final String LNG = "lng";
    public static final String LAT = "lat";
    public static final String ISSHOP = "is_shop";
    public static final String ISFIRST = "is_first";
    public static final String ISFIRSTGENGXIN = "is_first_GENGXIN";
    public static final String ISRECUSE = "isRecuse";


    public static void setIsrecuse(Context context, String isrecuse) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ISRECUSE, isrecuse);
        editor.commit();
    }

    public static String getIsrecuse(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        // Returns "0" until a value is set, so callers get that text, not null, on a fresh install
        // or after clearAll.
        return sharedPreferences.getString(ISRECUSE, "0");
    }
    public static void setIsfirstgengxin(Context context, String isfirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ISFIRSTGENGXIN, isfirst);
        editor.commit();
    }

    public static String getIsfirstgengxin(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        // Unlike the other flag getters this one defaults to "1", so its unset state reads
        // differently from getIsrecuse's "0" and getIsfirst's empty string.
        return sharedPreferences.getString(ISFIRSTGENGXIN, "1");
    }

    public static void setIsfirst(Context context, String isfirst) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ISFIRST, isfirst);
        editor.commit();
    }

    public static String getIsfirst(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        // With an empty default, callers cannot tell an unset value from one explicitly stored as
        // "".
        return sharedPreferences.getString(ISFIRST, "");
    }

    public static void setIsshop(Context context, String isshop) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ISSHOP, isshop);
        editor.commit();
    }

    public static String getIsshop(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return sharedPreferences.getString(ISSHOP, "");
    }

    public static void setUserToken(Context context, String user_token) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_TOKEN, user_token);
        editor.commit();
    }

    public static String getUserToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        // An empty token comes back when none is saved or after clearAll, which callers can test
        // to see whether a token is held.
        return sharedPreferences.getString(USER_TOKEN, "");
    }

    public static void saveLng(Context context, String lng) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LNG, lng);
        editor.commit();
    }

    public static String getLng(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        // Without a saved longitude a fixed coordinate string is returned, so location code gets a
        // value rather than an empty string; getLat does the same for latitude.
        return sharedPreferences.getString(LNG, "110.2048317258");
    }


    /**
     * The parameter named lan holds a latitude and is written under the LAT key.
     */
    public static void saveLat(Context context, String lan) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(LAT, lan);
        editor.commit();
    }

    public static String getLat(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return sharedPreferences.getString(LAT, "20.0497739066");
    }


    public static void setId(Context context, String id) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(ID, id);
        editor.commit();
    }

    public static String getId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return sharedPreferences.getString(ID, "");
    }


    public static void clearAll(Context context) {
        SharedPreferences settings = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor Ideditor = settings.edit();
        // The clear affects only the "user_info" file, so the flags kept by SharedDataUtils
        // survive it.
        Ideditor.clear();
        // commit makes the wipe synchronous, so getters called right after see the defaults.
        Ideditor.commit();
    }
}
