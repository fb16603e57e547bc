/*
 * Static helpers that keep user settings as strings in one private SharedPreferences file, named
 * by SHARED_PREFERENCES. Each setter opens that file, writes one key through an Editor and calls
 * commit(), which writes synchronously and blocks the caller until the write ends. Each getter
 * reads the same key back, with a fixed default when the key is absent. Flags are stored as text
 * too, so callers compare strings rather than booleans. clearAll wipes the whole file, after which
 * every getter returns its default again.
 */
package com.velrerio.gala.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class UserInfoUtils {
    /**
     * Every method here opens the file with this name, so all the keys below share one namespace
     * and clearAll affects all of them.
     */
    public static final String SHARED_PREFERENCES = "user_info";
    public static final String USER_TOKEN = "user_token";
    public static final String ISSHOP="is_shop";
    public static final String ISFIRST="is_first";
    public static final String ISFIRSTGENGXIN="is_first_GENGXIN";
    public static final String ISNEWTITLE="is_new_title";
    public static final String ISNEWCONTENT="is_new_content";
    /**
     * Key under which setIsrecuse stores its JSON text; the stored key string differs from the
     * constant's name.
     */
    public static final String ISRECUSE="isIMG_LIst";
    public static final String ID = "id";
    public static final String LNG = "lng";
    public static final String LAT = "lat";
    public static final String QINIU_LINK = "qiniu";
    public static final String IS_RENZHENG = "is_renzheng";
    public static final String IS_YAOQING = "is_yaoqing";

    /**
     * Stores the string exactly as given; per the SharedPreferences contract, a null value passed
     * to putString removes the key, so the getter then returns its default.
     */
    public static void setIsYaoqing(Context context, String islink) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(IS_YAOQING, islink);
        editor.commit();
    }
    /**
     * Returns an empty string when nothing was ever written or after clearAll.
     */
    public static String getIsYaoqing(Context context) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return mSharedPref.getString(IS_YAOQING, "");
    }
    public static void setIsRenzheng(Context context, String islink) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(IS_RENZHENG, islink);
        editor.commit();
    }
    public static String getIsRenzheng(Context context) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return mSharedPref.getString(IS_RENZHENG, "");
    }
    public static void setQiniuLink(Context context, String qiniuLink) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(QINIU_LINK, qiniuLink);
        editor.commit();
    }
    public static String getQiniuLink(Context context) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return mSharedPref.getString(QINIU_LINK, "");
    }

    /**
     * Serializes the whole list to a JSON array with Gson and stores it under ISRECUSE. A null or
     * empty list stores "" rather than "[]". For example, a two-item list is saved as an array of
     * two objects, while an empty list reads back as "", the same as a list that was never set.
     */
    public static void setIsrecuse(Context context, List<LocalMedia> recuse) {
        SharedPreferences preferences=context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        if (recuse != null && recuse.size() > 0) {
            Gson gson = new Gson();
            String pointNames = gson.toJson(recuse);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(ISRECUSE, pointNames);
            editor.commit();
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(ISRECUSE, "");
            editor.commit();
        }
    }
    /**
     * Returns the raw JSON text or ""; callers must deserialize it themselves and treat "" as no
     * list.
     */
    public static String getIsrecuse(Context context) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return mSharedPref.getString(ISRECUSE, "");
    }

    public static void setIsnewtitle(Context context, String newtitle) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(ISNEWTITLE, newtitle);
        editor.commit();
    }
    public static String getIsnewtitle(Context context) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return mSharedPref.getString(ISNEWTITLE, "");
    }

    public static void setIsnewcontent(Context context, String newcontent) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(ISNEWCONTENT, newcontent);
        editor.commit();
    }
    public static String getIsnewcontent(Context context) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return mSharedPref.getString(ISNEWCONTENT, "");
    }

    public static void setIsfirstgengxin(Context context, String isfirst) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(ISFIRSTGENGXIN, isfirst);
        editor.commit();
    }

    /**
     * The default here is "1", not "". Before the first write, and again after clearAll, this
     * returns "1".
     */
    public static String getIsfirstgengxin(Context context) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return mSharedPref.getString(ISFIRSTGENGXIN, "1");
    }


    public static void setIsfirst(Context context, String isfirst) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(ISFIRST, isfirst);
        editor.commit();
    }

    /**
     * Unlike getIsfirstgengxin, the default here is "", so the two flags read differently when
     * unset.
     */
    public static String getIsfirst(Context context) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return mSharedPref.getString(ISFIRST, "");
    }

    public static void setIsshop(Context context, String isshop) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(ISSHOP, isshop);
        editor.commit();
    }

    public static String getIsshop(Context context) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return mSharedPref.getString(ISSHOP, "");
    }

    public static void setUserToken(Context context, String token) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(USER_TOKEN, token);
        editor.commit();
    }

    /**
     * Returns "-1" when no token is stored, so callers must detect a missing token by that text
     * rather than by empty or null.
     */
    public static String getUserToken(Context context) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return mSharedPref.getString(USER_TOKEN, "-1");
    }

    public static void saveLng(Context context, String lng) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(LNG, lng);
        editor.commit();
    }
    /**
     * Falls back to a fixed coordinate string when nothing was saved. The value stays text;
     * parsing it to a number is left to the caller.
     */
    public static String getLng(Context context) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return mSharedPref.getString(LNG, "110.2048317258");
    }
    public static void saveLat(Context context, String lat) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(LAT, lat);
        editor.commit();
    }
    /**
     * Same pattern as getLng, with its own fixed fallback string used until saveLat runs or after
     * clearAll.
     */
    public static String getLat(Context context) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return mSharedPref.getString(LAT, "20.0497739066");
    }

    public static void setId(Context context, String id) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.putString(ID, id);
        editor.commit();
    }
    /**
     * Uses "-1" as the unset marker, matching getUserToken.
     */
    public static String getId(Context context) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        return mSharedPref.getString(ID, "-1");
    }

    /**
     * Removes every key in the file in a single commit, not only the constants above. Afterwards
     * getUserToken gives "-1" and getIsfirstgengxin gives "1".
     */
    public static void clearAll(Context context) {
        SharedPreferences mSharedPref = context.getSharedPreferences(SHARED_PREFERENCES, context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPref.edit();
        editor.clear();
        editor.commit();
    }
}
