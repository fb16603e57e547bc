/*
 * Drives the video publishing screen end to end under Robolectric against the test server. Each
 * test logs in a fresh user and reaches VideoTougaoActivity, either through open() or through the
 * main screen's video tab. It then types a title and intro with fill(), supplies a small MP4 with
 * pickVideo() and taps submit, and checks the toasts, the upload popup and what published() finds
 * on the server. waitForToken() has to return before anything is submitted, because the screen
 * fetches its upload token asynchronously unless the login has been cleared. Before each click
 * whose toast follows an earlier checked toast, the tests set AhTost's static lastTime back to 0.
 */
package com.velrerio.gala.home.avtivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.gala.fragment.VideoFragment;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import galaserver.GalaServer;
import galaserver.User;
import galaserver.VideoRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** Publishing a video, with its checks, the camera and a failed upload. */
public class VideoTougaoActivityTest extends GalaTestSupport {

    /** The head of an MP4 file (an ftyp box). */
    private static final byte[] CLIP = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2', 0, 0, 0, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '2'};

    /**
     * Covers the full happy path for a user the server marks as certified: reaching the screen
     * from the video tab, watching the upload popup, landing on the success screen and checking
     * the stored record and file.
     */
    @Test
    public void publishesAVideoFromTheVideoTab() throws Exception {
        User user = loginNewUser("13800002401");
        // The flag is set on the server's user object, so it reaches the app only through its next
        // user-info request, which the wait below watches for.
        user.isRenzheng = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_hoem_click).performClick();
        // The app has caught up when the stored certification flag reads "1" and the stored Qiniu
        // link is non-empty; only after that does the test open the video tab.
        waitUntil(() -> UserInfoUtils.getIsRenzheng(main).equals("1") && !UserInfoUtils.getQiniuLink(main).isEmpty());
        main.findViewById(R.id.m_video_click).performClick();
        fragment(main, VideoFragment.class).getView().findViewById(R.id.m_publish).performClick();
        // next() returns the activity that main started, so this checks that the publish button
        // opened the publishing screen.
        VideoTougaoActivity tougao = next(main, VideoTougaoActivity.class);
        waitForToken(tougao);

        fill(tougao, "海边日落", "傍晚的海边，云很好看。");
        // Uses the gallery choice, so pickVideo expects an ACTION_GET_CONTENT request.
        pickVideo(tougao, R.id.item_popupwindows_Photo);
        tougao.findViewById(R.id.m_right).performClick();
        // Right after submit, the latest popup window is the upload dialog; it is kept here so
        // that its progress bar can still be read after the screen has finished.
        PopupWindow upload = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(upload.getContentView()).contains("视频上传中..."));
        // The screen finishes only after both the upload and the submit have gone through, so this
        // wait covers the whole asynchronous chain.
        waitUntil(tougao::isFinishing);
        NewSuccessActivity success = next(tougao, NewSuccessActivity.class);

        // A progress of 100 shows that the dialog followed the upload to its end.
        assertEquals(100, ((NumberProgressBar) upload.getContentView().findViewById(R.id.number_progress_bar)).getProgress());
        assertTrue(texts(success.getWindow().getDecorView()).contains("提交成功，请等待审核"));
        VideoRoutes.Video video = published(user);
        assertEquals("海边日落", video.title);
        assertEquals("傍晚的海边，云很好看。", video.content);
        // A fresh video is stored with is_check 0, which matches the success text asking the user
        // to wait for review.
        assertEquals(0, video.is_check);
        String link = "http://127.0.0.1:" + server.port() + "/file/";
        assertTrue(video.path.startsWith(link + "galavideo/") && video.path.endsWith(".mp4"));
        // The server holds exactly the CLIP bytes, so the file was uploaded unchanged.
        assertArrayEquals(CLIP, server.state().file(video.path.substring(link.length())));
    }

    /**
     * The checks run in a fixed order (title, intro, video), and each click shows a toast only for
     * the first missing item.
     */
    @Test
    public void titleIntroAndVideoAreRequired() throws Exception {
        User user = loginNewUser("13800002402");
        VideoTougaoActivity tougao = open();
        tougao.findViewById(R.id.m_right).performClick();
        assertEquals("请输入视频标题", latestToastText());
        // An empty intro with a title present moves the failure on to the second check.
        fill(tougao, "标题", "");
        // Set to 0 so that the next toast can be read as the newest one.
        ReflectionHelpers.setStaticField(AhTost.class, "lastTime", 0L);
        tougao.findViewById(R.id.m_right).performClick();
        assertEquals("请输入视频简介", latestToastText());
        fill(tougao, "标题", "简介");
        ReflectionHelpers.setStaticField(AhTost.class, "lastTime", 0L);
        tougao.findViewById(R.id.m_right).performClick();
        assertEquals("请选择视频", latestToastText());
        // None of the failed checks may open another screen or store anything on the server.
        assertNull(shadowOf(tougao).getNextStartedActivity());
        assertNull(published(user));
    }

    /**
     * The camera choice depends on the audio permissions: without them it ends in a toast, and
     * with them it records and publishes.
     */
    @Test
    public void recordsWithTheCameraOnceAudioIsAllowed() throws Exception {
        User user = loginNewUser("13800002403");
        VideoTougaoActivity tougao = open();
        // With RECORD_AUDIO not granted, choosing the camera shows the audio-denied toast instead
        // of starting a capture.
        tapAdd(tougao, R.id.item_popupwindows_camera);
        assertEquals("录音权限被拒绝", latestToastText());

        // Both audio permissions are granted before the second attempt, and the camera intent then
        // goes out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        fill(tougao, "随手拍", "十秒钟的小视频");
        // The camera choice makes pickVideo expect ACTION_VIDEO_CAPTURE rather than a content
        // pick.
        pickVideo(tougao, R.id.item_popupwindows_camera);
        tougao.findViewById(R.id.m_right).performClick();
        waitUntil(tougao::isFinishing);
        // The success screen is the next activity started, shown here without building it.
        assertEquals(NewSuccessActivity.class.getName(), shadowOf(tougao).getNextStartedActivity().getComponent().getClassName());
        assertEquals("随手拍", published(user).title);
    }

    @Test
    public void staleLoginIsClearedAndTheUploadFails() throws Exception {
        User user = loginNewUser("13800002404");
        user.token = "replaced-elsewhere";
        VideoTougaoActivity tougao = open();
        // Opening the screen cleared the stored login, so the id reads "-1" and waitForToken
        // returned through that branch.
        assertEquals("-1", UserInfoUtils.getId(tougao));
        fill(tougao, "标题", "简介");
        pickVideo(tougao, R.id.item_popupwindows_Photo);
        ReflectionHelpers.setStaticField(AhTost.class, "lastTime", 0L);
        tougao.findViewById(R.id.m_right).performClick();
        PopupWindow upload = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // With the login gone, the upload fails, the popup closes and neither a success screen nor
        // a stored video appears.
        waitUntil(() -> "上传失败".equals(latestToastText()));
        assertFalse(upload.isShowing());
        assertNull(shadowOf(tougao).getNextStartedActivity());
        assertNull(published(user));
    }

    @Test
    public void aSubmitThatFailsClosesTheUploadDialogAndSaysSo() throws Exception {
        User user = loginNewUser("13800002405");
        VideoTougaoActivity tougao = open();
        fill(tougao, "标题", "简介");
        pickVideo(tougao, R.id.item_popupwindows_Photo);
        // Logged in elsewhere after the upload token came: the upload goes through, the submit is refused.
        String token = user.token;
        // The real token is saved first so that the second half can put it back.
        user.token = "replaced-elsewhere";
        tougao.findViewById(R.id.m_right).performClick();
        PopupWindow upload = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // This toast belongs to the refused submit, as opposed to the generic upload failure.
        waitUntil(() -> "登录已失效，请重新登录".equals(latestToastText()));
        assertFalse(upload.isShowing());

        // The submit gets no answer.
        user.token = token;
        // The server's private routes map is read by reflection so that the original submit
        // handler can be saved and restored.
        Map<String, GalaServer.Handler> routes = ReflectionHelpers.getField(server, "routes");
        GalaServer.Handler contribute = routes.get("/api/video/video_contribute");
        // A handler that returns null leaves the submit without an answer, and the app reports
        // that as an upload failure.
        server.route("/api/video/video_contribute", request -> null);
        try {
            ReflectionHelpers.setStaticField(AhTost.class, "lastTime", 0L);
            tougao.findViewById(R.id.m_right).performClick();
            PopupWindow again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            waitUntil(() -> "上传失败".equals(latestToastText()));
            assertFalse(again.isShowing());
        } finally {
            server.route("/api/video/video_contribute", contribute);
        }
        // Neither failure closes the screen, so the user can try again.
        assertFalse(tougao.isFinishing());
        assertNull(published(user));
    }

    /**
     * Grants storage before the screen is built, runs it through setup() and waits for its token,
     * so every test starts from a screen that is ready to submit.
     */
    private static VideoTougaoActivity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoTougaoActivity tougao = Robolectric.buildActivity(VideoTougaoActivity.class).setup().get();
        waitForToken(tougao);
        return tougao;
    }

    private static void waitForToken(VideoTougaoActivity tougao) {
        // Either condition ends the wait: the activity's private token field is set, or the stored
        // id is "-1" because the login was cleared. Without the second condition the stale-login
        // test's wait would never be met.
        waitUntil(() -> ReflectionHelpers.getField(tougao, "token") != null || UserInfoUtils.getId(tougao).equals("-1"));
    }

    /**
     * Sets both text fields in full; an empty string leaves a field empty, which is how the tests
     * trip the intro check.
     */
    private static void fill(Activity activity, String title, String intro) {
        ((EditText) activity.findViewById(R.id.m_seek_edt)).setText(title);
        ((EditText) activity.findViewById(R.id.m_seek_content)).setText(intro);
    }

    /** Taps the grid's add cell, then the given choice of its popup. */
    private static void tapAdd(Activity activity, int choice) {
        // The add cell is taken to be the grid's last child; tapping it opens a popup with the
        // gallery and camera choices.
        RecyclerView grid = activity.findViewById(R.id.recycler);
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // The popup just opened is the application's latest popup window, and the choice is
        // clicked inside its content view.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(choice).performClick();
    }

    /** Picks (从相册选择) or records (拍照) a video: the picker or camera answers with a small MP4 file. */
    private static void pickVideo(Activity activity, int choice) throws Exception {
        tapAdd(activity, choice);
        // The file is written into the app's cache directory under a fixed name, so each call
        // overwrites it with the same CLIP bytes.
        File mp4 = new File(activity.getCacheDir(), "clip.mp4");
        Files.write(mp4.toPath(), CLIP);
        // The intent the choice started is read back, and its action shows whether the gallery or
        // the camera was asked for.
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(choice == R.id.item_popupwindows_camera ? MediaStore.ACTION_VIDEO_CAPTURE : Intent.ACTION_GET_CONTENT,
                asked.getAction());
        // Delivers RESULT_OK with a file URI, standing in for the picker or camera, so the screen
        // handles it as a chosen video.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mp4)));
    }

    /** The user's latest video on the server, or null. */
    private static VideoRoutes.Video published(User user) {
        // Goes through every video on the server and keeps the last one whose uid matches, so the
        // last in list order wins; with no match it returns null.
        VideoRoutes.Video mine = null;
        for (VideoRoutes.Video video : server.area(VideoRoutes.class).videos()) {
            if (video.uid.equals(user.id)) {
                mine = video;
            }
        }
        return mine;
    }
}
