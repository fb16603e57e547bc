/*
 * Static wrapper around KLog. Each e, d, i, v, w and json method passes its arguments unchanged to
 * the KLog method of the same name. The one-argument forms pass no tag.
 */
package com.zhy.toolsutils.utils.hint;

import com.socks.library.KLog;

public class AhLog {

    public static final boolean IS_OPEN = true;

    public static void e(String message) {
        KLog.e(message);
    }

    public static void e(String tag, String message) {
        KLog.e(tag, message);
    }

    public static void d(String message) {
        KLog.d(message);
    }

    public static void d(String tag, String message) {
        KLog.d(tag, message);
    }

    public static void i(String message) {
        KLog.i(message);
    }

    public static void i(String tag, String message) {
        KLog.i(tag, message);
    }

    public static void v(String message) {
        KLog.v(message);
    }

    public static void v(String tag, String message) {
        KLog.v(tag, message);
    }

    public static void w(String message) {
        KLog.w(message);
    }

    public static void w(String tag, String message) {
        KLog.w(tag, message);
    }

    /**
     * Hands the JSON text to KLog.json, which prints it as formatted JSON rather than as one plain
     * line.
     */
    public static void json(String json) {
        KLog.json(json);
    }

    /**
     * prefix fills the first argument slot, where the other two-argument methods pass their tag.
     */
    public static void json(String prefix, String json) {
        KLog.json(prefix, json);
    }

}
