/*
 * Rounds the results of double arithmetic and formats amounts as strings. Each arithmetic method
 * computes with plain double operators, wraps the result in BigDecimal and rounds it half-up to
 * two places or to a given scale, then converts back to double. The string helpers turn null or
 * empty input into 0, and log rather than throw on text that is not a number.
 */
package com.zhy.toolsutils.utils.tool;

import com.zhy.toolsutils.utils.hint.AhLog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 金额格式化
 * double小数处理
 */
public class MathUtils {
    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double additionDouble(double v1, double v2) {
        // The sum is formed in double first, so BigDecimal only rounds an inexact value: 0.1+0.2
        // gives 0.30000000000000004, which rounds to 0.3.
        return new BigDecimal(v1+v2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * 提供（相对）精确的乘法运算
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的乘积
     */
    public static double multiplicationDouble(double v1, double v2) {
        return multiplicationDouble(v1, v2, 2);
    }
    public static double multiplicationDouble(double v1, double v2, int scale) {
        return new BigDecimal(v1 * v2).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double jianDouble(double v1, double v2) {
        return jianDouble(v1, v2, 2);
    }

    public static double jianDouble(double v1, double v2, int scale) {
        return new BigDecimal(v1 - v2).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * double类型自动转换成String类型
     */
    public static String getDoubleConverString(double number) {
        // getInstance uses the default locale, so the separator may be a comma. It keeps at most
        // three fraction digits, so 1.23456 prints as 1.235.
        NumberFormat f = NumberFormat.getInstance();
        f.setGroupingUsed(false);//设置此 NumberFormat 用于格式化和分析数字时是否使用分组
        return f.format(number);
    }

    /**
     * 提供（相对）精确的除法运算
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double chuDouble(double v1, double v2) {
        return chuDouble(v1, v2,2);
    }

    public static double chuDouble(double v1, double v2, int scale) {
        // A zero divisor gives Infinity or NaN, and new BigDecimal then throws
        // NumberFormatException.
        return new BigDecimal(v1 / v2).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 保留2位小数,提高精度
     *
     * @param s
     * @return
     */
    public static String convertDouble(String s) {
        if (s == null || s.equals("")) s = "0";
        // Always prints two fraction digits: "1.5" gives "1.50", and "abc" is logged and gives
        // "0.00".
        DecimalFormat df = new DecimalFormat( "0.00");
        double ss = 0.0;
        try {
            ss = Double.valueOf(s);
        } catch (NumberFormatException e) {
            AhLog.e("ConvertDoubleUtils::","参数只能是数字或者为‘.’");
        }
        return df.format(ss).toString();
    }
    /**
     * 字符串变成Double类型
     */
    public static Double converStringToDouble(String s) {
        if (s == null || s.equals("")) s = "0";
        // Returns a boxed Double that is 0.0 for null, empty or unparseable input.
        Double ss = 0.0;
        try {
            ss = Double.valueOf(s);
        } catch (NumberFormatException e) {
            AhLog.e("ConvertDoubleUtils::", "参数只能是数字或者为‘.’");
        }
        return ss;
    }
}
