/*
 * Checks that MyWebActivity's collect button sends one request for two quick taps, and a new one
 * once the guard interval has passed. A single handler counts hits on both the collect and
 * uncollect routes, so the test counts requests whichever route the button calls. The main
 * looper's clock is then advanced to move past the guard window instead of waiting in real time.
 */
package com.velrerio.gala.home.avtivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.R;

import galaserver.GalaServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The double-tap guard (ButtonUtils) on the article's collect button. */
public class MyWebActivityTest extends GalaTestSupport {

    /**
     * Incremented by the server handler and read by the test's wait conditions, so it is atomic
     * rather than a plain int.
     */
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void countCollectRequests() throws Exception {
        GalaServer.Handler count = request -> {
            requests.incrementAndGet();
            return GalaServer.reply("200", "收藏成功", null);
        };
        // Both routes share the counter, because the third tap may uncollect what the first tap
        // collected.
        server.route("/api/collect/collect", count);
        server.route("/api/collect/nocollect", count);
    }

    @Test
    public void quickSecondTapOnCollectIsIgnored() throws Exception {
        loginNewUser("13800000031");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebActivity.class)
                .putExtra("id", "1").putExtra("img", "").putExtra("title", "标题");
        MyWebActivity activity = Robolectric.buildActivity(MyWebActivity.class, intent).setup().get();

        activity.findViewById(R.id.m_collect).performClick();
        activity.findViewById(R.id.m_collect).performClick();
        waitUntil(() -> requests.get() >= 1);
        // Gives a second request, had the second tap not been dropped, time to reach the server
        // before the count is checked for exactly 1.
        Thread.sleep(300);
        assertEquals(1, requests.get());

        // Advances the clock by 1100 ms, more than the guard window, so the third tap must go
        // through and raise the count to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        activity.findViewById(R.id.m_collect).performClick();
        waitUntil(() -> requests.get() == 2);
    }
}
