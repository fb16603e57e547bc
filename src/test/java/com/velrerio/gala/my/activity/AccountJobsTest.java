/*
 * Walks the account jobs from a started MainActivity: the My tab, settings, the security centre,
 * and the screens each of these opens. Each test checks both what the app stores and the server's
 * User. Every test first logs in with loginNewUser. It then chains the navigation helpers, each of
 * which builds a fresh MainActivity and follows started activities with next. Codes are obtained
 * by tapping the send button and reading back the code the server recorded for that phone.
 */
package com.velrerio.gala.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.gala.fragment.MyFragment;
import com.velrerio.gala.view.UserInfoUtils;

import galaserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Logging out, the password, the bound phone and real-name verification, from the My tab's settings. */
public class AccountJobsTest extends GalaTestSupport {

    /** The My tab of a freshly started app (logged in: it shows the My page). */
    static View myPage(MainActivity main) {
        // The tab has to be selected before MyFragment's view is read.
        main.findViewById(R.id.m_my_click).performClick();
        return fragment(main, MyFragment.class).getView();
    }

    static SettingActivity openSettings() {
        // Each call builds a new MainActivity, so a test never shares one with another.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        myPage(main).findViewById(R.id.m_setting).performClick();
        return next(main, SettingActivity.class);
    }

    private static SafeCenterActivity openSafeCenter() {
        SettingActivity settings = openSettings();
        // The entry is found by its label inside the m_line container, not by an id.
        tapLabelled(settings.findViewById(R.id.m_line), "账号与安全");
        return next(settings, SafeCenterActivity.class);
    }

    /** Taps the send-code button and types the code the server sent to the phone. */
    static void sendAndTypeCode(Activity activity, String phone, int field) {
        activity.findViewById(R.id.m_btn_code).performClick();
        // The button's request is asynchronous, and there is nothing to type until the server has
        // recorded a code for the phone.
        waitUntil(() -> server.state().smsCode(phone) != null);
        type(activity, field, server.state().smsCode(phone));
    }

    @Test
    public void logsOut() {
        User user = loginNewUser("13800000201");
        // The token is kept before logging out, so the check afterwards uses the token the app
        // held, whatever the field holds later.
        String token = user.token;
        SettingActivity settings = openSettings();

        settings.findViewById(R.id.m_exit_login).performClick();
        waitUntil(settings::isFinishing);

        assertEquals("退出成功", latestToastText());
        assertEquals("-1", UserInfoUtils.getId(settings));
        // The server no longer finds the user by the old token.
        assertNull(server.state().user(user.id, token));
        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void changesTheLoginPassword() {
        User user = loginNewUser("13800000202");
        SafeCenterActivity safe = openSafeCenter();
        safe.findViewById(R.id.m_safe_login_pass).performClick();
        UpdatePassActivity update = next(safe, UpdatePassActivity.class);
        // 123456 is the password an account has after loginNewUser, as AccountRulesTest also
        // asserts.
        type(update, R.id.m_pass_old, "123456");
        type(update, R.id.m_pass_new, "abc789");
        type(update, R.id.m_pass_new1, "abc789");

        update.findViewById(R.id.m_determine).performClick();
        waitUntil(update::isFinishing);

        assertEquals("密码修改成功", latestToastText());
        assertEquals("abc789", user.password);
    }

    @Test
    public void changesTheBoundPhone() {
        User user = loginNewUser("13800000203");
        SafeCenterActivity safe = openSafeCenter();
        // The bound phone is shown masked, keeping the first three and the last four digits:
        // 13800000203 becomes 138****0203.
        waitUntil(() -> text(safe, R.id.m_phone_num).equals("138****0203"));
        safe.findViewById(R.id.m_safe_phone).performClick();
        ChangePhoneActivity change = next(safe, ChangePhoneActivity.class);
        assertEquals("13800000203", text(change, R.id.m_phone));
        change.findViewById(R.id.m_determine).performClick();

        // Changing the phone takes two steps. First a code sent to the old phone is confirmed on
        // this screen. Then the new phone and its own code go to the binding screen.
        SafeYanzhengActivity check = next(change, SafeYanzhengActivity.class);
        sendAndTypeCode(check, "13800000203", R.id.m_edt_code);
        check.findViewById(R.id.m_queding).performClick();
        waitUntil(check::isFinishing);

        BingPhoneActivity bind = next(check, BingPhoneActivity.class);
        type(bind, R.id.m_phone, "13900000203");
        sendAndTypeCode(bind, "13900000203", R.id.m_code);
        bind.findViewById(R.id.m_determine).performClick();
        waitUntil(bind::isFinishing);

        assertEquals("13900000203", user.phone);
    }

    @Test
    public void verifiesTheRealName() {
        User user = loginNewUser("13800000204");
        SafeCenterActivity safe = openSafeCenter();
        // The security centre loads this label from the server, so the test waits for the
        // unverified text before tapping.
        waitUntil(() -> text(safe, R.id.m_authentication).equals("未认证"));
        safe.findViewById(R.id.m_safe_authentication).performClick();
        MyRenZhengActivity renzheng = next(safe, MyRenZhengActivity.class);
        type(renzheng, R.id.m_name_ru, "张三");
        type(renzheng, R.id.m_authentication, "11010519491231002X");

        renzheng.findViewById(R.id.m_authentication_go).performClick();
        waitUntil(renzheng::isFinishing);

        assertEquals("实名认证成功", latestToastText());
        // The server's User records the verified flag, the name and the ID number exactly as
        // typed.
        assertTrue(user.isRenzheng);
        assertEquals("张三", user.realName);
        assertEquals("11010519491231002X", user.idCard);
    }
}
