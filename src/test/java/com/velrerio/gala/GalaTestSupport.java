package com.velrerio.gala;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import aohuan.com.asyhttp.AsyHttpClicenUtils;

import com.velrerio.gala.utils.ButtonUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import galaserver.GalaServer;
import galaserver.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

/**
 * Base of the app's tests: one backend stand-in per test class on a free loopback port (the app
 * reaches it through the gala.server property), and before each test no stored login or other
 * preferences, no EventBus subscribers and no toast de-bounce left from the test before.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GalaTestSupport {

    protected static GalaServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = GalaServer.start(0);
        System.setProperty("gala.server", "127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("gala.server");
    }

    @Before
    public void resetAppState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File[] prefs = new File(app.getApplicationInfo().dataDir, "shared_prefs").listFiles();
        for (File file : prefs == null ? new File[0] : prefs) {
            String name = file.getName().replace(".xml", "");
            app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
        }
        // Some of the app's subscribers are never unregistered.
        EventBus.clearCaches();
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(AhTost.class, "lastTime", 0L);
        // Answers of an earlier test's requests never reach this test's main looper.
        Field inFlight = AsyHttpClicenUtils.class.getDeclaredField("IN_FLIGHT");
        inFlight.setAccessible(true);
        ((AtomicInteger) inFlight.get(null)).set(0);
        // The clock starts again in each test, so a tap remembered from an earlier test would count.
        setStatic(ButtonUtils.class, "lastButtonId", -1);
    }

    /** A new user in the server's state, logged in on the device as the app's UserInfoUtils stores it. */
    protected static User loginNewUser(String phone) {
        User user = server.state().createUser(phone, "123456");
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("id", user.id)
                .putString("user_token", user.token)
                .commit();
        return user;
    }

    /**
     * Runs the main looper until the condition holds and no request's answer is still on its way
     * (answers arrive from the request threads); fails after 10 s. A condition that throws counts
     * as not yet met.
     */
    protected static void waitUntil(Supplier<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            RuntimeException error = null;
            try {
                if (condition.get() && AsyHttpClicenUtils.inFlight() <= 0) {
                    return;
                }
            } catch (RuntimeException e) {
                error = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s", error);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the activity that the given one started last, as Android would (it must be of that class). */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity's first fragment of that type (a tab of MainActivity, say). */
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The content of the popup window shown last. */
    protected static View latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The first view of the type under root (depth first), or null. */
    protected static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first TextView under root showing the text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the control that the word labels: the row showing it, or the icon it stands under. */
    protected static void tapLabelled(View root, String word) {
        ViewGroup parent = (ViewGroup) withText(root, word).getParent();
        View control = parent;
        for (int i = 0; !control.hasOnClickListeners(); i++) {
            control = parent.getChildAt(i);
        }
        control.performClick();
    }

    /** The body that a GET of the address brings. */
    protected static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The text of the latest toast, whether a plain one or AhTost's own layout. */
    protected static String latestToastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            TextView text = toast.getView().findViewById(com.zhy.toolsutils.R.id.toast_text);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
