/*
 * Shows toasts with a custom layout and a shared two-second throttle. toast and toastA each
 * inflate their own layout, put the message into toast_text and show a short Toast. Both read and
 * update the same lastTime, so a call to either one within 2000 ms of the last toast shown does
 * nothing. isNull reuses toast to report an empty value.
 */
package com.zhy.toolsutils.utils.hint;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.toolsutils.R;

/**
 * Toast 框，snackBar 为空实现
 */
public class AhTost {

    private static  ViewGroup mGroup;
    private static  View layout;
    /**
     * Time in ms of the last toast shown by either method. Starting at 0 lets the first call pass
     * the check.
     */
    private static  long lastTime=0;



    public static void toast(Context context,String message) {
        // With lastTime at 10000, a call at 11500 is dropped because 1500 is not more than 2000. A
        // call at 12001 shows the toast and moves lastTime.
        if((System.currentTimeMillis() - lastTime) > 2000) { //防止多次响应，第一次处理，之后2秒内的响应不执行
            lastTime = System.currentTimeMillis();
            layout = LayoutInflater.from(context).inflate(R.layout.toastal, null);

            mGroup = layout.findViewById(R.id.parent_pane2);
            TextView toastText = layout.findViewById(R.id.toast_text);
            toastText.setText(message);
            Toast toast = new Toast(context);
            // Anchored to the bottom centre and raised 100 pixels from the edge.
            toast.setGravity(Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL, 0, 100);
            toast.setDuration(toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }
    }
    public static void toastA(Context context,String message) {
        if((System.currentTimeMillis() - lastTime) > 2000) { //防止多次响应，第一次处理，之后2秒内的响应不执行
            lastTime = System.currentTimeMillis();
            layout = LayoutInflater.from(context).inflate(R.layout.toastal_bank, null);

            mGroup = layout.findViewById(R.id.parent_pane2);
            TextView toastText = layout.findViewById(R.id.toast_text);
            toastText.setText(message);
            Toast toast = new Toast(context);
            // CENTER already centres horizontally. The 100-pixel y offset shifts the toast off the
            // vertical centre.
            toast.setGravity(Gravity.CENTER|Gravity.CENTER_HORIZONTAL, 0, 100);
            toast.setDuration(toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }
    }

    public static void snackBar(View view,String string) {

    }

    /**
     * Returns true when value is empty and then shows key as the message, still subject to the
     * throttle. A null value throws NullPointerException at isEmpty.
     */
    public static boolean isNull(Context context, String value, String key) {
        if (value.isEmpty()) {
            toast(context, key);
        }
        return value.isEmpty();
    }
}
