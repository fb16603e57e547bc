/*
 * Fills in the real-name form with a name and an ID number, submits it, and reads back the toast.
 * A route installed before each test counts the requests that reach /api/Set/realName. Refused
 * input must leave the count at zero, and valid input must reach the server exactly once.
 */
package com.velrerio.gala.my.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.R;

import galaserver.GalaServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicInteger;

/** The name and ID number rules (WHelperUtil.isChineseStr / isIDCard) of the real-name form. */
public class MyRenZhengActivityTest extends GalaTestSupport {

    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void countRequests() {
        loginNewUser("13800000021");
        // Only the number of calls matters to these tests; the fixed reply is not checked.
        server.route("/api/Set/realName", request -> {
            requests.incrementAndGet();
            return GalaServer.reply("400", "已提交", null);
        });
    }

    private String submit(String name, String idNumber) {
        MyRenZhengActivity activity = Robolectric.buildActivity(MyRenZhengActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.m_name_ru)).setText(name);
        ((EditText) activity.findViewById(R.id.m_authentication)).setText(idNumber);
        activity.findViewById(R.id.m_authentication_go).performClick();
        // Running the main looper's queued work lets the click's handlers and toast finish before
        // the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        return latestToastText();
    }

    @Test
    public void nameWithNonChineseCharactersIsRefused() {
        // A name that mixes Latin letters with Chinese is refused on the device.
        assertEquals("请填写正确有效个人姓名", submit("张San", "11010519491231002X"));
        assertEquals(0, requests.get());
    }

    @Test
    public void idNumberWithWrongCheckDigitIsRefused() {
        // This number differs from the valid one only in its last character, the check digit.
        assertEquals("请填写正确有效身份证", submit("张三", "110105194912310021"));
        assertEquals(0, requests.get());
    }

    @Test
    public void chineseNameAndValidIdNumberAreSent() {
        submit("张三", "11010519491231002X");
        // The request is counted on the server thread, so the test waits for it; the toast is not
        // checked.
        waitUntil(() -> requests.get() == 1);
    }
}
