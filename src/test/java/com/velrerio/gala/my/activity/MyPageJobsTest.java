/*
 * Drives the My page, the profile screen and the settings list under Robolectric against the
 * in-process test server. Each test first logs in a new user with loginNewUser and then builds its
 * activities, so the screens load with that login. The tests tap views, read back the activity
 * each tap started from the shadow's queue of started intents, and then check the screen and the
 * server's User record. The profile test also checks the server's file store byte for byte.
 */
package com.velrerio.gala.my.activity;

import static com.velrerio.gala.my.activity.AccountJobsTest.myPage;
import static com.velrerio.gala.my.activity.AccountJobsTest.openSettings;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.contrarywind.view.WheelView;
import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.utils.scancode.MipcaActivityCapture;
import com.velrerio.gala.view.UserInfoUtils;

import galaserver.MessageRoutes;
import galaserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The My page, editing the profile and the settings screen's rows. */
public class MyPageJobsTest extends GalaTestSupport {

    /** A 1x1 PNG. */
    static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", 0);

    /**
     * Pops the next started intent off the shadow's queue, so each call uses up one start. It must
     * follow a tap that started an activity; otherwise the queue gives null and getComponent
     * throws.
     */
    private static String startedClass(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** The title a list row shows (the list's own height cuts rows off under Robolectric's text metrics). */
    private static String row(ListView list, int position) {
        // Builds a fresh row view from the adapter with no view to reuse, and takes the first text
        // found in it.
        return texts(list.getAdapter().getView(position, null, list)).get(0);
    }

    @Test
    public void showsTheMyPageAndOpensItsRows() {
        User user = loginNewUser("13800000301");
        server.area(MessageRoutes.class).add(user.id, "system", "欢迎来到嘎啦");
        // Granting storage and camera lets the m_sao row start the scanner. Without the camera
        // permission the row refuses with a toast, as ScanLoginTest checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = myPage(main);

        waitUntil(() -> page.findViewById(R.id.m_is_message).getVisibility() == View.VISIBLE);
        // Until a nickname is set, the page shows "用户" followed by the user's code.
        waitUntil(() -> texts(page).contains("用户" + user.code));
        assertEquals(user.code, UserInfoUtils.getIsYaoqing(main));
        // Pairs of a view id and the activity class its tap must start. m_qiandao and m_renwu both
        // open MyQiandaoActivity, and m_login opens InformationActivity because the user is logged
        // in.
        Object[][] rows = {{R.id.m_qiandao, MyQiandaoActivity.class}, {R.id.m_renwu, MyQiandaoActivity.class},
                {R.id.m_fabu, MyPublicActivity.class}, {R.id.m_shoucang, MyCollectActivity.class},
                {R.id.m_baoming, MyBaoMingActivity.class}, {R.id.m_jin, MyJinBiActivity.class},
                {R.id.m_message, MyMessageActivity.class}, {R.id.m_shop, ShopActivity.class},
                {R.id.m_tudi, MyTudiActivity.class}, {R.id.m_about, AboutActivity.class},
                {R.id.m_setting, SettingActivity.class}, {R.id.m_login, InformationActivity.class},
                {R.id.m_sao, MipcaActivityCapture.class}};
        // Each tap has to start exactly one activity, because startedClass consumes one start per
        // row.
        for (Object[] row : rows) {
            page.findViewById((Integer) row[0]).performClick();
            assertEquals(((Class<?>) row[1]).getName(), startedClass(main));
        }
        page.findViewById(R.id.m_kefu).performClick();
        // Robolectric does not yet check whether anything resolves an intent, so this first tap's
        // view intent is recorded with its link as data.
        assertEquals(Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"),
                shadowOf(main).getNextStartedActivity().getData());
        // Without the chat app nothing takes the link: the page says so and stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page.findViewById(R.id.m_kefu).performClick();
        assertEquals("请先安装QQ", latestToastText());
    }

    @Test
    public void editsTheProfile() throws Exception {
        User user = loginNewUser("13800000302");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !UserInfoUtils.getQiniuLink(main).isEmpty());
        myPage(main).findViewById(R.id.m_login).performClick();
        InformationActivity info = next(main, InformationActivity.class);
        // The screen needs its upload token, info.token, before the avatar can be sent.
        waitUntil(() -> text(info, R.id.m_name).equals("用户" + user.code) && !info.token.isEmpty());
        assertEquals("未设置", text(info, R.id.m_sex_type));

        // Avatar: the gallery answers with a small PNG; it goes to the file host, then to the profile.
        info.findViewById(R.id.m_icon).performClick();
        // Picks the photo item from the popup that the icon tap opened; this starts the gallery
        // pick intent read on the next line.
        latestPopup().findViewById(R.id.item_popupwindows_Photo).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The PNG bytes are written to a real cache file so the returned URI points at readable
        // content.
        File image = new File(info.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(PNG);
        }
        // Hands the screen the file URI as if the gallery had returned it, which starts the
        // upload.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitUntil(() -> !user.userIcon.isEmpty());
        String link = UserInfoUtils.getQiniuLink(info);
        // The stored icon is the host link plus "head/" plus a key. Stripping the link leaves the
        // key under which the server's file store must hold exactly the PNG bytes.
        assertTrue(user.userIcon.startsWith(link + "head/"));
        assertArrayEquals(PNG, server.state().file(user.userIcon.substring(link.length())));
        // Fetching the full icon URL over HTTP must serve the same bytes.
        assertArrayEquals(PNG, fetch(user.userIcon));

        info.findViewById(R.id.m_nickname).performClick();
        UpNickActivity nick = next(info, UpNickActivity.class);
        type(nick, R.id.m_name, "小嘎");
        // m_right saves the new nickname, and the screen finishes once the save is done.
        nick.findViewById(R.id.m_right).performClick();
        waitUntil(nick::isFinishing);
        assertEquals("小嘎", user.nickname);

        info.findViewById(R.id.m_sex).performClick();
        View sexes = latestPopup();
        ((WheelView) sexes.findViewById(R.id.wheelview)).performItemClick(null, 1, 1);
        sexes.findViewById(R.id.tv_finish).performClick();
        waitUntil(() -> user.sex == 2 && text(info, R.id.m_sex_type).equals("女"));

        info.findViewById(R.id.m_birthday).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        first(picker.getWindow().getDecorView(), WheelView.class).performItemClick(null, 20, 20); // 1970 + 20
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        // The birthday shown on screen and the value saved on the server must be the same string.
        waitUntil(() -> text(info, R.id.m_riqi).equals("1990-02-01"));
        assertEquals("1990-02-01", user.birthday);
    }

    @Test
    public void opensTheSettingsRows() throws Exception {
        loginNewUser("13800000303");
        // openSettings comes from AccountJobsTest and returns a SettingActivity for the logged-in
        // user.
        SettingActivity settings = openSettings();
        // tapLabelled finds the row under m_line by its visible label and clicks it.
        tapLabelled(settings.findViewById(R.id.m_line), "意见反馈");
        assertEquals(FanKuiActivity.class.getName(), startedClass(settings));
        tapLabelled(settings.findViewById(R.id.m_line), "个人资料");
        assertEquals(InformationActivity.class.getName(), startedClass(settings));
        tapLabelled(settings.findViewById(R.id.m_line), "账号与安全");
        assertEquals(SafeCenterActivity.class.getName(), startedClass(settings));

        tapLabelled(settings.findViewById(R.id.m_line), "用户协议");
        UserXieyiActivity agreements = next(settings, UserXieyiActivity.class);
        ListView list = (ListView) agreements.findViewById(R.id.m_list);
        // The server's agreement list has two entries, and position 1 is the privacy policy.
        waitUntil(() -> list.getCount() == 2);
        assertEquals("隐私政策", row(list, 1));
        list.performItemClick(null, 1, 1);
        WenTiWebActivity page = next(agreements, WenTiWebActivity.class);
        assertEquals("隐私政策", text(page, R.id.title));
        // The test reads the URL the WebView last loaded and fetches it directly, because
        // Robolectric's WebView renders nothing.
        String url = shadowOf((WebView) page.findViewById(R.id.m_webView)).getLastLoadedUrl();
        assertTrue(new String(fetch(url), "UTF-8").contains("我们只收集提供服务所必需的信息。"));

        tapLabelled(settings.findViewById(R.id.m_line), "常见问题");
        WenTiActivity faq = next(settings, WenTiActivity.class);
        ListView questions = (ListView) faq.findViewById(R.id.m_list);
        // The server lists three questions, and the first one is the title checked next.
        waitUntil(() -> questions.getCount() == 3);
        assertEquals("如何获得金币？", row(questions, 0));
        questions.performItemClick(null, 0, 0);
        assertEquals("如何获得金币？", text(next(faq, WenTiWebActivity.class), R.id.title));

        tapLabelled(settings.findViewById(R.id.m_line), "清除缓存");
        // The right button of the confirm dialog does the clearing.
        ShadowDialog.getLatestDialog().findViewById(com.zhy.toolsutils.R.id.tvBtnRight).performClick();
        assertEquals("清除成功", latestToastText());
        // After clearing, the cache size label is hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.m_size).getVisibility());
    }
}
