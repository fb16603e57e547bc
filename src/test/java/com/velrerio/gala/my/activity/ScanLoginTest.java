/*
 * Tests logging in on the web by scanning a QR code. A session made on ScanRoutes is drawn as a QR
 * code into a synthetic NV21 preview frame and fed to the scanner's camera through Robolectric's
 * Camera shadow. Decoding a known session marks it scanned and opens CodeLoginActivity, whose
 * confirm button binds the session to the user. Further tests cover a refused camera permission, a
 * blank frame and an unknown code.
 */
package com.velrerio.gala.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.gala.fragment.MyFragment;
import com.velrerio.gala.utils.scancode.MipcaActivityCapture;

import galaserver.ScanRoutes;
import galaserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/** Logging in on the web by scanning its QR code. */
public class ScanLoginTest extends GalaTestSupport {

    @Test
    public void scansTheWebPagesCodeAndConfirmsTheLogin() throws Exception {
        User user = loginNewUser("13800003801");
        String session = server.area(ScanRoutes.class).newSession();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the My tab so that MyFragment and its scan button exist.
        main.findViewById(R.id.m_my_click).performClick();
        scanButton(main).performClick();
        MipcaActivityCapture capture = next(main, MipcaActivityCapture.class);

        show(capture, session);
        waitUntil(capture::isFinishing);
        // Decoding the frame alone moves the session to "scanned" on the server.
        assertEquals("scanned", server.area(ScanRoutes.class).status(session));
        CodeLoginActivity confirm = next(capture, CodeLoginActivity.class);
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("确认在电脑端登录"));
        confirm.findViewById(R.id.m_login).performClick();
        waitUntil(confirm::isFinishing);

        assertEquals("confirmed", server.area(ScanRoutes.class).status(session));
        assertEquals(user.id, server.area(ScanRoutes.class).uid(session));
    }

    @Test
    public void withoutCameraPermissionTheScannerStaysClosed() {
        loginNewUser("13800003802");
        // No permissions are granted here, so the camera request is refused.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_my_click).performClick();
        shadowOf(main).clearNextStartedActivities();
        scanButton(main).performClick();
        assertEquals("所需权限被拒绝，无法使用", latestToastText());
        assertNull(shadowOf(main).getNextStartedActivity()); // no scanner
    }

    @Test
    public void keepsScanningPastOtherFramesAndRefusesAnUnknownCode() throws Exception {
        loginNewUser("13800003803");
        MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
        // A blank frame holds no code, so the scanner keeps running.
        shadowOf((Camera) ReflectionHelpers.getField(capture, "mCamera")).invokePreviewCallback(frame(null));
        assertFalse(capture.isFinishing());

        // The server does not know this session, so the scanner shows an error toast, closes and
        // opens nothing.
        show(capture, "expired-session");
        waitUntil(capture::isFinishing);
        assertEquals("二维码已失效", latestToastText());
        assertNull(shadowOf(capture).getNextStartedActivity());
    }

    private static View scanButton(MainActivity main) {
        return fragment(main, MyFragment.class).getView().findViewById(R.id.m_sao);
    }

    /** Feeds the scanner's camera one preview frame showing the text as a QR code. */
    private static void show(MipcaActivityCapture capture, String text) throws Exception {
        // The scanner's camera is read from its field mCamera by reflection.
        Camera camera = (Camera) ReflectionHelpers.getField(capture, "mCamera");
        // The 400x400 code fits inside the 640x480 frame made by frame.
        shadowOf(camera).invokePreviewCallback(frame(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)));
    }

    /** A 640x480 NV21 preview frame: white, with the code (if any) drawn in black in the middle. */
    private static byte[] frame(BitMatrix code) {
        // NV21 holds 640*480 = 307200 luma bytes followed by half as many chroma bytes, 460800
        // bytes in total.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        // A luma of 255 makes the picture white, and the chroma value 128 on the next line means
        // no colour.
        Arrays.fill(nv21, 0, 640 * 480, (byte) 255);
        Arrays.fill(nv21, 640 * 480, nv21.length, (byte) 128);
        for (int y = 0; code != null && y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    // Offsets 120 and 40 centre a 400-pixel code, since (640-400)/2 = 120 and
                    // (480-400)/2 = 40. Only luma bytes are changed.
                    nv21[(40 + y) * 640 + 120 + x] = 0;
                }
            }
        }
        return nv21;
    }
}
