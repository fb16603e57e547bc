/*
 * Starts MainActivity against the test server and checks the home header: the newer-version prompt
 * with its download, and the live weather for the device's district. DistrictGeocoder is installed
 * through @Config and replaces Geocoder lookups, so the district comes from a static field that a
 * test sets before the app locates the device. The shadowed LocationManager supplies the last
 * known position the app reads. A final test tears the app down and checks that its tabs left the
 * EventBus.
 */
package com.velrerio.gala.gala.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;

import galaserver.AppRoutes;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The update check and the weather in the home header. */
@Config(shadows = HomeHeaderTest.DistrictGeocoder.class)
public class HomeHeaderTest extends GalaTestSupport {

    /** Geocodes every position to 海口市 and the district the test names. */
    @Implements(Geocoder.class)
    public static class DistrictGeocoder {
        /**
         * This is static because Robolectric creates the shadow instances itself, so tests set it
         * here. The value stays set across tests until one writes it again.
         */
        static String district;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("海口市");
            address.setSubLocality(district);
            return Collections.singletonList(address);
        }
    }

    @Test
    public void offersTheNewerVersionForDownload() throws Exception {
        // 1.0.1 is above 1.0.0, which the next test treats as not newer, so the app should prompt.
        server.area(AppRoutes.class).setNewVersion("1.0.1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("发现新版本"));

        // The dialog's right button starts the update by handing one request to DownloadManager.
        dialog.findViewById(com.zhy.toolsutils.R.id.tvBtnRight).performClick(); // 更新
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        Uri download = shadowOf(shadowOf(downloads).getRequest(0)).getUri();
        assertEquals("https://api.app.example/api/Appversion/returnApk", download.toString());
        // The download, a GET at gala.server, gets the package, not the version answer.
        String apk = new String(fetch("http://" + System.getProperty("gala.server") + download.getPath()), "UTF-8");
        // The body's leading text is the package content the test server serves for this path, not
        // the version JSON served from the same path.
        assertTrue(apk.startsWith("Stand-in for the app's update package"));
    }

    @Test
    public void noPromptWhileTheVersionIsNotNewer() throws Exception {
        // The server reports the same version as the app, which must not prompt.
        server.area(AppRoutes.class).setNewVersion("1.0.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed's 美食 column appearing shows that startup requests, the version check among
        // them, have gone out.
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("美食"));
        Thread.sleep(500); // the version answer comes beside the feed's
        // This delivers the version answer, if one arrived during the sleep, to the main thread
        // before the dialog is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The check passes either when no dialog exists at all or when the latest dialog is
        // something other than the update prompt.
        assertFalse(dialog != null && texts(dialog.getWindow().getDecorView()).contains("发现新版本"));
    }

    @Test
    public void showsTheLiveWeatherOfTheDistrict() {
        TextView[] header = openAt("美兰区");
        // The temperature view fills only after the weather answer arrives. header[0] holds the
        // condition text, which the test expects with a trailing space.
        waitUntil(() -> header[1].getText().toString().equals("31°"));
        assertEquals("晴 ", header[0].getText().toString());
    }

    @Test
    public void aDistrictWithoutWeatherIsReported() {
        // The server has no weather for this district, so the app toasts that nothing was found
        // and leaves the temperature empty.
        TextView[] header = openAt("三沙区");
        waitUntil(() -> "未查询到相关数据".equals(latestToastText()));
        assertEquals("", header[1].getText().toString());
    }

    /** A closed app's tabs leave the bus, and the home tab stops following the device. */
    @Test
    public void closedTabsLetGoOfTheBusAndTheLocation() {
        loginNewUser("13800004101");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> texts(app.get().getWindow().getDecorView()).contains("美食"));
        // Visiting the video and "my" tabs makes their fragments exist, so all three can be
        // checked after teardown.
        app.get().findViewById(R.id.m_video_click).performClick();
        app.get().findViewById(R.id.m_my_click).performClick();
        waitUntil(() -> true);
        List<Fragment> tabs = Arrays.asList(fragment(app.get(), HomeFragment.class),
                fragment(app.get(), VideoFragment.class), fragment(app.get(), MyFragment.class));
        app.pause().stop().destroy();
        for (Fragment tab : tabs) {
            assertFalse(EventBus.getDefault().isRegistered(tab));
        }
        // A first position found only now reaches no closed screen.
        DistrictGeocoder.district = "美兰区";
        Location here = new Location(LocationManager.GPS_PROVIDER);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The position is set only after destroy. Running five seconds of main-looper time gives
        // any leftover location callback its chance to fire, and the test passes if none reaches a
        // destroyed screen and throws.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** Puts the device at a position in the district and opens the app: the weather and temperature views. */
    private static TextView[] openAt(String district) {
        DistrictGeocoder.district = district;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // DistrictGeocoder ignores these coordinates. Only the district field decides what the app
        // sees.
        here.setLatitude(20.0497739066);
        here.setLongitude(110.2048317258);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The view order is fixed: index 0 holds the weather text and index 1 holds the
        // temperature, as the callers expect.
        return new TextView[]{main.findViewById(R.id.m_tianqi), main.findViewById(R.id.m_wendu)};
    }
}
