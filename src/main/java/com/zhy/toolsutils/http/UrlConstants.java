/*
 * Holds the base API address as a constant and hands out one shared instance whose getImgUrl reads
 * the stored qiniu value through SharedDataUtils.
 */
package com.zhy.toolsutils.http;

import android.content.Context;

import com.zhy.toolsutils.utils.SharedDataUtils;

public class UrlConstants {
    public static final String URL = "https://api.example";


    private static UrlConstants mConstants;
    private Context mContext;
    private UrlConstants(Context context) {
        mContext = context;
    }
    public static UrlConstants getInstance(Context context) {
        // The instance is created on the first call only; later calls return it and ignore the
        // context they pass.
        if(mConstants == null) {
            mConstants = new UrlConstants(context);
        }
        return  mConstants;
    }

    /**
     * 是否需要刷新数据
     */
    public static boolean NEED_FRESH_USER_INFO = true;

    /**获取七牛url*/
    public String getImgUrl(){
        return SharedDataUtils.getQiniu(mContext);
    }
}
