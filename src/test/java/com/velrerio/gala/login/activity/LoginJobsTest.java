/*
 * Walks through each login path, starting from the My tab of MainActivity. openLogin() taps the
 * tab, presses the login dialog's right button, keeps main in a field and returns the
 * LoginActivity that was started. sendAndTypeCode() taps a send button, waits until the server has
 * a code for the phone and types that code. assertLoggedInAndRestarted() reads main, so
 * openLogin() must have run first in that test. Users are created through server.state() and
 * checked there afterwards.
 */
package com.velrerio.gala.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.my.activity.NewPassActivity;
import com.velrerio.gala.my.activity.OtherLoginBingPhoneActivity;
import com.velrerio.gala.view.UserInfoUtils;

import galaserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Logging in, registering, resetting the password and third-party login, from the My tab's login dialog. */
public class LoginJobsTest extends GalaTestSupport {

    /**
     * Set by openLogin() so that assertLoggedInAndRestarted() can check that the first main screen
     * was finished.
     */
    private MainActivity main;

    /** Not logged in, the My tab offers the login dialog, whose right button opens the login screen. */
    private LoginActivity openLogin() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_my_click).performClick();
        // The right button's id comes from the dialog library's own R class.
        ShadowDialog.getLatestDialog().findViewById(com.zhy.toolsutils.R.id.tvBtnRight).performClick();
        return next(main, LoginActivity.class);
    }

    /** Taps the send-code button and types the code the server sent to the phone. */
    static void sendAndTypeCode(Activity activity, int button, String phone, int field) {
        activity.findViewById(button).performClick();
        // The code is read from the server's state, so no real SMS is needed.
        waitUntil(() -> server.state().smsCode(phone) != null);
        type(activity, field, server.state().smsCode(phone));
    }

    /** The login is stored and the main screen starts again on the home tab. */
    private void assertLoggedInAndRestarted(Activity last, User user) {
        assertEquals(user.id, UserInfoUtils.getId(last));
        assertEquals(user.token, UserInfoUtils.getUserToken(last));
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(last).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // A default of -1 tells a missing index extra apart from the expected 0, which is the home
        // tab.
        assertEquals(0, restart.getIntExtra("index", -1));
    }

    @Test
    public void logsInWithPhoneAndPassword() {
        User user = server.state().createUser("13800000101", "abc123");
        LoginActivity login = openLogin();
        type(login, R.id.m_phone, "13800000101");
        type(login, R.id.m_pass, "abc123");

        login.findViewById(R.id.m_determine).performClick();
        waitUntil(login::isFinishing);

        assertEquals("登录成功", latestToastText());
        assertLoggedInAndRestarted(login, user);
    }

    @Test
    public void logsInWithAnSmsCode() {
        User user = server.state().createUser("13800000102", "abc123");
        LoginActivity login = openLogin();
        // The SMS-code login is a separate screen, and next() returns it.
        login.findViewById(R.id.m_code_login).performClick();
        CodeActivity code = next(login, CodeActivity.class);
        type(code, R.id.m_phone, "13800000102");
        sendAndTypeCode(code, R.id.m_coden, "13800000102", R.id.m_code);

        code.findViewById(R.id.m_determine).performClick();
        waitUntil(code::isFinishing);

        assertLoggedInAndRestarted(code, user);
    }

    @Test
    public void registersAsTheApprenticeOfTheInviter() {
        User master = server.state().createUser("13800000103", "abc123");
        LoginActivity login = openLogin();
        // This button opens the registration screen.
        login.findViewById(R.id.m_login).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.m_phone, "13800000104");
        sendAndTypeCode(register, R.id.m_coden, "13800000104", R.id.m_code);
        type(register, R.id.m_pass, "new123");
        // The inviter's code is typed into the invitation field, so the new user should be stored
        // with the inviter as master.
        type(register, R.id.m_yqm, master.code);

        register.findViewById(R.id.m_determine).performClick();
        waitUntil(register::isFinishing);

        User user = server.state().userByPhone("13800000104");
        assertEquals(master.id, user.master);
        assertEquals("new123", user.password);
        assertEquals(user.token, UserInfoUtils.getUserToken(register));
    }

    @Test
    public void resetsAForgottenPassword() {
        User user = server.state().createUser("13800000105", "old123");
        LoginActivity login = openLogin();
        login.findViewById(R.id.m_forget_pass).performClick();
        ForgetPassActivity forget = next(login, ForgetPassActivity.class);
        type(forget, R.id.m_phone, "13800000105");
        sendAndTypeCode(forget, R.id.m_coden, "13800000105", R.id.m_code);
        // Confirming the code finishes this screen and opens SetPassActivity, where the new
        // password is typed twice.
        forget.findViewById(R.id.m_queding).performClick();
        waitUntil(forget::isFinishing);

        SetPassActivity set = next(forget, SetPassActivity.class);
        type(set, R.id.m_pass, "new456");
        type(set, R.id.m_get_pass_to, "new456");
        set.findViewById(R.id.m_determine).performClick();
        waitUntil(set::isFinishing);

        // The server's user object itself now holds the new password.
        assertEquals("new456", user.password);
    }

    @Test
    public void newQqAccountBindsAPhoneAndSetsAPassword() {
        LoginActivity login = openLogin();
        // The third-party login row is tapped by its "QQ" label; with no account for that login
        // yet, the flow moves on to binding a phone.
        tapLabelled(login.findViewById(R.id.m_line1), "QQ");
        waitUntil(login::isFinishing);

        OtherLoginBingPhoneActivity bind = next(login, OtherLoginBingPhoneActivity.class);
        type(bind, R.id.m_phone, "13800000106");
        sendAndTypeCode(bind, R.id.m_btn_code, "13800000106", R.id.m_code);
        bind.findViewById(R.id.m_determine).performClick();
        waitUntil(bind::isFinishing);

        NewPassActivity pass = next(bind, NewPassActivity.class);
        type(pass, R.id.m_pass_new, "qq1234");
        type(pass, R.id.m_pass_new1, "qq1234");
        pass.findViewById(R.id.m_determine).performClick();
        waitUntil(pass::isFinishing);

        // The account is found by the openid the test server uses for its QQ login, and it should
        // now have the bound phone, the password and the nickname the server gave it.
        User user = server.state().userByOpenid("1:qq-user-1");
        assertEquals("13800000106", user.phone);
        assertEquals("qq1234", user.password);
        assertEquals("QQ用户", user.nickname);
        assertLoggedInAndRestarted(pass, user);
    }
}
