/*
 * Turns numeric strings into two-decimal values, either as formatted text or as a rounded double,
 * treating null, empty or unparseable input as zero.
 */
package com.zhy.toolsutils.utils;

import com.zhy.toolsutils.utils.hint.AhLog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ConvertDoubleUtils {
    /**
     * Double转化成String,两位小数
     */
    public static String doubleConvertString(String doubleString) {
        if (doubleString == null || doubleString.equals("")) {
            doubleString = "0";
        }
        // No symbols are given here, so the decimal separator follows the device's default locale.
        DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
        double d = 0;
        try {
            d = Double.valueOf(doubleString);
        } catch (NumberFormatException e) {
            AhLog.e("ConvertDoubleUtils::", "参数只能是数字或者为‘.’");
        }
        return mDecimalFormat.format(d).toString();
    }

    /**
     * String转化成double,两位小数
     */
    public static double convertDouble(String doubleString) {
        double d = 0;
        if (doubleString == null || doubleString.equals("")) {
            doubleString = "0";
        }
        // US symbols keep a dot separator so Double.valueOf can read the formatted text back; for
        // example "1.239" formats to "1.24" and returns 1.24.
        DecimalFormat mDecimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        try {
            d = Double.valueOf(doubleString);
        } catch (NumberFormatException e) {
            AhLog.e("ConvertDoubleUtils::", "参数只能是数字或者为‘.’");
        }
        return Double.valueOf(mDecimalFormat.format(d));
    }

}
