/*
 * Opens the password, phone-binding, security-centre and nickname screens directly instead of
 * navigating from the main screen. It checks their refusals against the server's User. Every test
 * logs in with loginNewUser first, so each screen acts for that account, whose password is 123456.
 * Checks made on the device are asserted after one run of the main looper. Refusals from the
 * server are awaited through the toast text, and the User is then checked to be unchanged.
 */
package com.velrerio.gala.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.R;
import com.velrerio.gala.view.UserInfoUtils;

import galaserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Refusals and branches of the password, phone, real-name and nickname screens. */
public class AccountRulesTest extends GalaTestSupport {

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Types the same new password into both new fields, so the match between them never causes a
     * refusal. It clicks confirm without waiting, and callers wait or run the looper themselves.
     */
    private static UpdatePassActivity changePassword(String old, String fresh) {
        UpdatePassActivity update = open(UpdatePassActivity.class, new Intent());
        type(update, R.id.m_pass_old, old);
        type(update, R.id.m_pass_new, fresh);
        type(update, R.id.m_pass_new1, fresh);
        update.findViewById(R.id.m_determine).performClick();
        return update;
    }

    @Test
    public void wrongOldPasswordIsRefused() {
        User user = loginNewUser("13800000501");
        changePassword("wrong1", "abc789");
        waitUntil(() -> "原密码错误".equals(latestToastText()));
        // The wrong old password leaves the server's password at its starting value.
        assertEquals("123456", user.password);
    }

    @Test
    public void newPasswordSameAsTheOldIsNotSent() {
        loginNewUser("13800000502");
        UpdatePassActivity update = changePassword("123456", "123456");
        shadowOf(Looper.getMainLooper()).idle();
        // Old and new passwords are both 123456, so the screen refuses before sending anything and
        // stays open.
        assertEquals("新密码不能老密码一致", latestToastText());
        assertFalse(update.isFinishing());
    }

    @Test
    public void newPhoneNeedsTheOldPhonesCodeFirst() {
        User user = loginNewUser("13800000503");
        // The binding screen is opened directly, skipping the old-phone check, so even a valid
        // code for the new phone is refused.
        BingPhoneActivity bind = open(BingPhoneActivity.class, new Intent());
        type(bind, R.id.m_phone, "13900000503");
        type(bind, R.id.m_code, server.state().sendCode("13900000503"));

        bind.findViewById(R.id.m_determine).performClick();
        waitUntil(() -> "请先验证原手机号".equals(latestToastText()));
        assertEquals("13800000503", user.phone);
    }

    @Test
    public void phoneOfAnotherAccountCannotBeBound() {
        User user = loginNewUser("13800000504");
        // The phone to be bound already belongs to another account.
        server.state().createUser("13900000504", "abc123");
        // This time the old-phone check is passed first, so the refusal that follows is about the
        // taken phone, not a skipped step.
        SafeYanzhengActivity check = open(SafeYanzhengActivity.class, new Intent().putExtra("phone", "13800000504"));
        type(check, R.id.m_edt_code, server.state().sendCode("13800000504"));
        check.findViewById(R.id.m_queding).performClick();
        waitUntil(check::isFinishing);
        BingPhoneActivity bind = next(check, BingPhoneActivity.class);
        type(bind, R.id.m_phone, "13900000504");
        type(bind, R.id.m_code, server.state().sendCode("13900000504"));

        bind.findViewById(R.id.m_determine).performClick();
        waitUntil(() -> "该手机号已被绑定".equals(latestToastText()));
        assertEquals("13800000504", user.phone);
    }

    @Test
    public void staleLoginIsClearedBySecurityCentre() {
        User user = loginNewUser("13800000505");
        // Giving the user a new token on the server makes the app's stored token stale. Opening
        // the security centre then clears the stored login.
        user.token = server.state().newToken();
        SafeCenterActivity safe = open(SafeCenterActivity.class, new Intent());
        waitUntil(() -> "登录已失效，请重新登录".equals(latestToastText()));
        assertEquals("-1", UserInfoUtils.getId(safe));
    }

    @Test
    public void verifiedUserIsNotAskedAgain() {
        User user = loginNewUser("13800000506");
        // The user is marked verified before the screen opens, so the label it loads shows the
        // verified state.
        user.isRenzheng = true;
        SafeCenterActivity safe = open(SafeCenterActivity.class, new Intent());
        waitUntil(() -> text(safe, R.id.m_authentication).equals("已认证"));

        safe.findViewById(R.id.m_safe_authentication).performClick();
        assertEquals("已实名认证", latestToastText());
        // For a user who is already verified, no screen starts and a toast is shown instead.
        assertNull(shadowOf(safe).getNextStartedActivity());
    }

    @Test
    public void blankNicknameIsRefusedByTheServer() {
        User user = loginNewUser("13800000507");
        UpNickActivity nick = open(UpNickActivity.class, new Intent());
        // Only spaces are typed, and the screen sends them as they are, so the test waits for the
        // server's refusal.
        type(nick, R.id.m_name, "   ");

        nick.findViewById(R.id.m_right).performClick();
        waitUntil(() -> "请输入昵称".equals(latestToastText()));
        // The nickname keeps its default form, the prefix followed by the user's code.
        assertEquals("用户" + user.code, user.nickname);
        assertFalse(nick.isFinishing());
    }
}
