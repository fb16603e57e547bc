/*
 * Returns a TextView's or EditText's text as a String with leading and trailing whitespace
 * trimmed.
 */
package com.zhy.toolsutils.utils.tool;

import android.widget.TextView;

/**
 * 获取EditText ,textView里面的String值去除空格
 */
public class TextUtils {
    public static String getTextToString(TextView textview) {
        return  textview.getText().toString().trim();
    }
}
