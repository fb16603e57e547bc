/*
 * Checks the feedback screen: a filled-in form is sent to the server and the screen closes, while
 * empty content is refused on the device. Each test logs in first, so the feedback is tied to that
 * user's id.
 */
package com.velrerio.gala.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.R;

import galaserver.GalaState;
import galaserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class FanKuiActivityTest extends GalaTestSupport {

    /**
     * Builds and sets up the screen from an explicit intent that carries no extras.
     */
    private FanKuiActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FanKuiActivity.class);
        return Robolectric.buildActivity(FanKuiActivity.class, intent).setup().get();
    }

    @Test
    public void sendsTheFeedbackAndCloses() {
        User user = loginNewUser("13800000001");
        FanKuiActivity activity = open();
        ((EditText) activity.findViewById(R.id.m_edit)).setText("希望增加夜间模式");
        ((EditText) activity.findViewById(R.id.m_lianxi_style)).setText("QQ 10001");

        activity.findViewById(R.id.m_right).performClick();
        waitUntil(activity::isFinishing);

        List<GalaState.Feedback> feedback = server.state().feedback();
        // The server holds a single entry, made from the two typed fields and the logged-in user's
        // id.
        assertEquals(1, feedback.size());
        assertEquals(user.id, feedback.get(0).uid);
        assertEquals("希望增加夜间模式", feedback.get(0).content);
        assertEquals("QQ 10001", feedback.get(0).contact);
        assertEquals("提交成功", latestToastText());
    }

    @Test
    public void emptyContentIsNotSent() {
        loginNewUser("13800000002");
        // The count is taken first, so the final check shows that no entry was added, whatever the
        // list held before.
        int before = server.state().feedback().size();
        FanKuiActivity activity = open();
        ((EditText) activity.findViewById(R.id.m_lianxi_style)).setText("QQ 10001");

        activity.findViewById(R.id.m_right).performClick();
        // One run of the main looper is enough, because empty content is refused before any
        // request.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("反馈内容不能为空", latestToastText());
        assertFalse(activity.isFinishing());
        assertEquals(before, server.state().feedback().size());
    }
}
