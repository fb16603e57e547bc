/*
 * Drives the login, SMS-code and set-password activities against the test server. It checks that
 * bad input is refused, and that a third-party login either signs straight in or goes through
 * phone binding. Each test seeds the server's state, opens one screen through open, types into its
 * fields and clicks the confirm button. Refusals made on the device are checked after one run of
 * the main looper, while refusals from the server are awaited through the toast text. The outcome
 * is read back through UserInfoUtils and the server's User objects.
 */
package com.velrerio.gala.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.my.activity.OtherLoginBingPhoneActivity;
import com.velrerio.gala.view.UserInfoUtils;

import galaserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Refusals and branches of logging in, resetting the password and third-party login. */
public class LoginRulesTest extends GalaTestSupport {

    /**
     * Builds and sets up an activity of the given class while keeping any extras the caller put on
     * the intent. setClass is applied to that same intent before Robolectric gets it, so callers
     * never name the component themselves.
     */
    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        server.state().createUser("13800000401", "right1");
        LoginActivity login = open(LoginActivity.class, new Intent());
        type(login, R.id.m_phone, "13800000401");
        type(login, R.id.m_pass, "wrong1");

        login.findViewById(R.id.m_determine).performClick();
        // The click sends a request, so the test waits for the toast to show the server's message
        // instead of asserting at once.
        waitUntil(() -> "密码错误".equals(latestToastText()));

        assertFalse(login.isFinishing());
        // "-1" is the id read back when no login is stored, the same value logsOut in
        // AccountJobsTest expects after logging out.
        assertEquals("-1", UserInfoUtils.getId(login));
    }

    @Test
    public void emptySmsCodeIsNotSent() {
        CodeActivity code = open(CodeActivity.class, new Intent());
        type(code, R.id.m_phone, "13800000402");

        code.findViewById(R.id.m_determine).performClick();
        // Only the main looper is run, with no wait on a condition, so the refusal has to appear
        // without any answer from the server. The code field was never filled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请填写验证码", latestToastText());
    }

    @Test
    public void smsCodeNotSentToThePhoneIsRefused() {
        // The user exists, but no code was ever sent to this phone, so the typed 123456 cannot
        // match.
        server.state().createUser("13800000403", "abc123");
        CodeActivity code = open(CodeActivity.class, new Intent());
        type(code, R.id.m_phone, "13800000403");
        type(code, R.id.m_code, "123456");

        code.findViewById(R.id.m_determine).performClick();
        waitUntil(() -> "验证码错误".equals(latestToastText()));

        assertEquals("-1", UserInfoUtils.getId(code));
    }

    @Test
    public void passwordResetWithoutTheCodeStepIsRefused() {
        User user = server.state().createUser("13800000404", "old123");
        // The phone arrives as an intent extra, as if the code screen had passed it on, but no
        // code was verified for it first.
        SetPassActivity set = open(SetPassActivity.class, new Intent().putExtra("phone", "13800000404"));
        type(set, R.id.m_pass, "new456");
        type(set, R.id.m_get_pass_to, "new456");

        set.findViewById(R.id.m_determine).performClick();
        waitUntil(() -> "请先验证手机号".equals(latestToastText()));

        // The password held on the server is still the old one.
        assertEquals("old123", user.password);
    }

    @Test
    public void mismatchedNewPasswordsAreNotSent() {
        SetPassActivity set = open(SetPassActivity.class, new Intent().putExtra("phone", "13800000405"));
        type(set, R.id.m_pass, "new456");
        type(set, R.id.m_get_pass_to, "new457");

        set.findViewById(R.id.m_determine).performClick();
        // The two new passwords differ in their last digit, so the screen refuses before any
        // request and stays open.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("两次密码不一致", latestToastText());
        assertFalse(set.isFinishing());
    }

    @Test
    public void thirdPartyAccountWithAPhoneLogsStraightIn() {
        User user = server.state().createUser("13800000406", "abc123");
        // Linking this openid to the user is what lets the QQ login find an account. In these
        // tests QQ pairs with the prefix 1 and WeChat with the prefix 3.
        user.openids.add("1:qq-user-1");
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("type", "1"));

        tapLabelled(login.findViewById(R.id.m_line1), "QQ");
        waitUntil(login::isFinishing);

        assertEquals(user.id, UserInfoUtils.getId(login));
        assertEquals(user.token, UserInfoUtils.getUserToken(login));
        // No further activity starts, because an account that already has a phone skips the
        // binding screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void bindingThePhoneOfAnAccountJoinsThatAccount() {
        User owner = server.state().createUser("13800000407", "abc123");
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = open(LoginActivity.class, new Intent().putExtra("type", "1"));
        tapLabelled(login.findViewById(R.id.m_line1), "微信");
        waitUntil(login::isFinishing);
        // No user holds the WeChat openid, so after that login the app moves on to the
        // phone-binding screen.
        OtherLoginBingPhoneActivity bind = next(login, OtherLoginBingPhoneActivity.class);
        type(bind, R.id.m_phone, "13800000407");
        // sendCode hands the code back directly, so a valid code is typed without tapping the send
        // button.
        type(bind, R.id.m_code, server.state().sendCode("13800000407"));

        bind.findViewById(R.id.m_determine).performClick();
        waitUntil(bind::isFinishing);

        // Binding the phone of an existing account adds the WeChat openid to that account instead
        // of making a new one. That account's id and token then become the stored login.
        assertTrue(owner.openids.contains("3:wechat-user-1"));
        assertEquals(owner.id, UserInfoUtils.getId(bind));
        assertEquals(owner.token, UserInfoUtils.getUserToken(bind));
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }
}
