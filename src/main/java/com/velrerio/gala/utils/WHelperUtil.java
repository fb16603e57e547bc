package com.velrerio.gala.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import aohuan.com.asyhttp.AsyHttpClicenUtils;
import aohuan.com.asyhttp.ExceptionType;
import aohuan.com.asyhttp.IUpdateUI;
import aohuan.com.asyhttp.empty.LoadingAndRetryManager;

import com.velrerio.gala.http.W_RequestParams;
import com.velrerio.gala.my.bean.BaseBean;
import com.zhy.toolsutils.utils.hint.AhTost;


/**
 * Input checks, the app version and the SMS code request shared by the login and account screens.
 * The checks only answer; the callers show their own messages.
 */
public class WHelperUtil {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECKS = "10X98765432";

    /** The app's versionName (e.g. "1.0.0"); "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** s with the characters from start (inclusive) to end (exclusive) replaced by '*'; s itself when shorter than end. */
    public static String getStarString(String s, int start, int end) {
        if (s.length() < end) {
            return s;
        }
        StringBuilder stars = new StringBuilder();
        for (int i = start; i < end; i++) {
            stars.append('*');
        }
        return s.substring(0, start) + stars + s.substring(end);
    }

    /** A mainland mobile number: 11 digits starting with 13-19. */
    public static boolean isMobileRight(Context context, String phone) {
        return phone.matches("1[3-9]\\d{9}");
    }

    /** 6 to 16 letters or digits. */
    public static boolean isPass(String pass) {
        return pass.matches("[A-Za-z0-9]{6,16}");
    }

    /** One or more characters, all Chinese. */
    public static boolean isChineseStr(String s) {
        return s.matches("[\\u4e00-\\u9fa5]+");
    }

    /** An 18-character resident ID: 17 digits and a check character (digit or X) that matches them. */
    public static boolean isIDCard(String s) {
        if (!s.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (s.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECKS.charAt(sum % 11) == Character.toUpperCase(s.charAt(17));
    }

    /** Sends an SMS code to phone; on success view counts down 60 s before it can ask again. host shows the request's state. */
    public static void initHttpYzm(Activity activity, String phone, TextView host, TextView view) {
        sendCode(activity, phone, host, view);
    }

    /** As initHttpYzm, for screens whose code button is a Button and whose form is host. */
    public static void initHttpYzms(Activity activity, String phone, Button button, LinearLayout host) {
        sendCode(activity, phone, host, button);
    }

    private static void sendCode(final Activity activity, String phone, View host, final TextView view) {
        AsyHttpClicenUtils.getNewInstance(host).asyHttpClicenUtils(activity, BaseBean.class, host, false, new IUpdateUI<BaseBean>() {
            @Override
            public void update(BaseBean bean, LoadingAndRetryManager manager) {
                AhTost.toast(activity, bean.getMsg());
                if (bean.getCode().equals("200")) {
                    countDown(view);
                }
            }

            @Override
            public void sendFail(ExceptionType type, LoadingAndRetryManager manager) {
                manager.showRetry();
            }
        }).post("https://api.app.example/api/Login/getCode", W_RequestParams.getCode(phone), false);
    }

    /** Disables view and shows the seconds left, then offers 重新获取. */
    private static void countDown(final TextView view) {
        view.setEnabled(false);
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setText("重新获取");
                view.setEnabled(true);
            }
        }.start();
    }
}
