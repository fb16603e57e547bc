/*
 * Checks how CodeActivity and SetPassActivity apply the phone and password rules before contacting
 * the server. A ten-digit phone number gets a toast and no code is stored on the server. An
 * eleven-digit number gets a code, and the send button is disabled with a "60s" countdown. A
 * five-character password is refused with a toast, and a counting route shows that no request went
 * out.
 */
package com.velrerio.gala.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.R;

import galaserver.GalaServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** The phone and password rules (WHelperUtil) as the login screens apply them. */
public class LoginInputChecksTest extends GalaTestSupport {

    @Test
    public void malformedPhoneGetsNoCode() {
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.m_phone)).setText("1380000001");

        activity.findViewById(R.id.m_coden).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请填写正确有效的手机号", latestToastText());
        // The server has no code for the rejected number, so no request was sent.
        assertNull(server.state().smsCode("1380000001"));
    }

    @Test
    public void validPhoneGetsCodeAndCountdown() {
        CodeActivity activity = Robolectric.buildActivity(CodeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.m_phone)).setText("13800000011");
        TextView coden = activity.findViewById(R.id.m_coden);

        coden.performClick();
        // The button turns disabled once the code request has succeeded and the countdown starts.
        waitUntil(() -> !coden.isEnabled());

        assertNotNull(server.state().smsCode("13800000011"));
        assertEquals("60s", coden.getText().toString());
    }

    @Test
    public void passwordOutsideTheRuleIsNotSent() {
        AtomicInteger requests = new AtomicInteger();
        // Replaces the update_password route with a handler that counts calls, so a count of 0
        // proves the check stopped the request.
        server.route("/api/login/update_password", request -> {
            requests.incrementAndGet();
            return GalaServer.ok();
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPassActivity.class).putExtra("phone", "13800000012");
        SetPassActivity activity = Robolectric.buildActivity(SetPassActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.m_pass)).setText("abc12");
        ((EditText) activity.findViewById(R.id.m_get_pass_to)).setText("abc12");

        activity.findViewById(R.id.m_determine).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请按要求设定密码", latestToastText());
        assertFalse(activity.isFinishing());
        assertEquals(0, requests.get());
    }
}
