/*
 * Drives MainActivity's bottom tabs with no user logged in. The test checks the home content
 * loaded from the server, a switch to the video tab, and the login prompt that the My tab shows.
 */
package com.velrerio.gala;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.velrerio.gala.gala.fragment.HomeFragment;
import com.velrerio.gala.gala.fragment.VideoFragment;
import com.velrerio.gala.login.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends GalaTestSupport {

    @Test
    public void startsOnTheHomeTabAndSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The seeded columns and the newest article arrive from the server.
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("美食"));
        java.util.List<String> home = texts(activity.getWindow().getDecorView());
        assertTrue(home.containsAll(java.util.Arrays.asList("推荐", "本地", "旅游", "在家做一碗地道的葱油拌面")));
        // fragment returns the first HomeFragment it finds, and isVisible shows which tab is on
        // screen.
        assertTrue(fragment(activity, HomeFragment.class).isVisible());

        activity.findViewById(R.id.m_video_click).performClick();
        assertTrue(fragment(activity, VideoFragment.class).isVisible());
        assertFalse(fragment(activity, HomeFragment.class).isVisible());

        // Not logged in: the My tab asks to log in, and its right button opens the login screen.
        activity.findViewById(R.id.m_my_click).performClick();
        // The My tab opens no fragment for a guest. Instead it shows the two-button dialog, which
        // is read here through Robolectric's latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("你还没有登录"));
        dialog.findViewById(com.zhy.toolsutils.R.id.tvBtnRight).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The tab stays on the video tab while the login screen is only requested, not opened.
        assertTrue(fragment(activity, VideoFragment.class).isVisible());
    }
}
