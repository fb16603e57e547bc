/*
 * Drives the event sign-up form (HuoDongJoinActivity), the publish form (HoudongTougaoActivity)
 * and the event-type picker under Robolectric against the test server from GalaTestSupport. Each
 * test asserts on the toast a tap produces and on the sign-ups and events the server has recorded.
 * Helpers borrowed from EventJobsTest open the events tab, click list rows and attach an image.
 * The submit helper clears AhTost's throttle and Robolectric's toast record before every tap, so
 * each call returns only the toast of that tap. Most tests first log in a fresh user and then set
 * that user's isRenzheng flag on the server to switch real-name verification on or off.
 */
package com.velrerio.gala.event;

import static com.velrerio.gala.event.EventJobsTest.clickRow;
import static com.velrerio.gala.event.EventJobsTest.eventsTab;
import static com.velrerio.gala.event.EventJobsTest.pickImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.gala.fragment.EventFragment;
import com.velrerio.gala.my.activity.MyBaoMingActivity;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import galaserver.EventRoutes;
import galaserver.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The checks and refusals of event sign-up and publishing, the publish gate and a stale login. */
public class EventRulesTest extends GalaTestSupport {

    @Test
    public void signUpFormChecksHeadCountNameAndPhone() {
        User user = loginNewUser("13800002611");
        // The user is marked as real-name verified on the server before the form opens, so the
        // refusals that follow come from the form's own field checks.
        user.isRenzheng = true;
        HuoDongJoinActivity join = joinForm("1");
        // One tap of m_jian leaves the form with no head count, so the first submit stops at the
        // head-count check. One tap of m_adder restores it, and the next submit moves on to the
        // empty name.
        join.findViewById(R.id.m_jian).performClick();
        assertEquals("请添加活动报名人数", submit(join));
        join.findViewById(R.id.m_adder).performClick();
        assertEquals("请填写姓名", submit(join));
        ((EditText) join.findViewById(R.id.m_name_ru)).setText("赵六");
        // With the name filled and the phone still empty, the phone check is the next one to fail.
        assertEquals("请填写手机号", submit(join));
        // Idling the main looper lets any request these taps could have queued run before the
        // server is checked for zero sign-ups.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.area(EventRoutes.class).signUps().isEmpty());
    }

    @Test
    public void secondSignUpAndEndedEventAreRefused() {
        User user = loginNewUser("13800002612");
        user.isRenzheng = true;
        // This gives event 3 an end time that the server treats as passed, so a sign-up for it is
        // refused as ended.
        server.area(EventRoutes.class).event(3).activity_end_time = "2026-01-01 12:00";
        assertEquals("报名成功", signUp("1"));
        assertEquals("你已报名该活动", signUp("1"));
        assertEquals("活动已结束", signUp("3"));
        // Only the first sign-up to event 1 is stored. The repeat and the sign-up to the ended
        // event both leave the count at one.
        assertEquals(1, server.area(EventRoutes.class).signUps().size());
    }

    @Test
    public void publishingNeedsLoginThenRealName() {
        // The app starts with no one logged in, so the first publish tap shows the login prompt.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventFragment events = eventsTab(main);
        events.getView().findViewById(R.id.m_publish).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你还没有登录"));

        // Once logged in, the same tap hits the next gate, because the new user has isRenzheng
        // unset. Its 去认证 button then opens the verification screen.
        loginNewUser("13800002711");
        events.getView().findViewById(R.id.m_publish).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("你还未实名认证，请先实名认证"));
        withText(dialog.getWindow().getDecorView(), "去认证").performClick();
        assertEquals("com.velrerio.gala.my.activity.MyRenZhengActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void publishChecksRunInFormOrder() {
        loginNewUser("13800002712");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The event count is taken before the form opens, so the final assertion can show that
        // nothing was published.
        int events = server.area(EventRoutes.class).events().size();
        HoudongTougaoActivity form = Robolectric.buildActivity(HoudongTougaoActivity.class).setup().get();
        // The region data (options1Items, read by reflection) loads asynchronously. Confirming the
        // m_adress picker only works once that list is filled.
        waitUntil(() -> !((List<?>) ReflectionHelpers.getField(form, "options1Items")).isEmpty());
        // fills[i] supplies exactly the field that toasts[i] complains about, in the order the
        // form checks them.
        Runnable[] fills = {
                () -> ((EditText) form.findViewById(R.id.m_edit_title)).setText("读书会"),
                () -> confirm(form, R.id.m_start_time),
                () -> confirm(form, R.id.m_end_time),
                () -> confirm(form, R.id.m_baoming_time),
                () -> confirm(form, R.id.m_jiezhi_time),
                () -> confirm(form, R.id.m_adress),
                () -> ((EditText) form.findViewById(R.id.m_name_ru)).setText("图书馆"),
                () -> ((EditText) form.findViewById(R.id.m_num_ming)).setText("20"),
                () -> ((EditText) form.findViewById(R.id.m_edit_feiyong)).setText("免费"),
                () -> {
                    // The type row opens HuoDongTypeActivity, whose list arrives from the server
                    // later. The test therefore waits for the row before clicking it, and
                    // m_queding carries the choice back.
                    form.findViewById(R.id.m_type).performClick();
                    HuoDongTypeActivity types = next(form, HuoDongTypeActivity.class);
                    waitUntil(() -> withText(types.getWindow().getDecorView(), "讲座") != null);
                    clickRow(types.getWindow().getDecorView(), "讲座");
                    types.findViewById(R.id.m_queding).performClick();
                },
                () -> ((EditText) form.findViewById(R.id.m_edit)).setText("一起读一本书。"),
        };
        // There are twelve expected toasts but only eleven fills. The last toast, for the image,
        // is never satisfied, so the run ends refused at the image check.
        String[] toasts = {"请输入活动标题", "请选择活动开始时间", "请选择活动结束时间", "请选择报名开始时间",
                "请选择报名截止时间", "请选择地区", "请填写详细地址", "请填写活动人数", "请填写活动报名费用",
                "请选择活动类型", "请填写活动说明", "请选择图片"};
        // Trace: at i=0 submit returns the title toast and fills[0] then sets the title. At i=10
        // the description is filled. At i=11 submit returns the image toast and no fill runs.
        for (int i = 0; i < toasts.length; i++) {
            assertEquals(toasts[i], submit(form));
            if (i < fills.length) {
                fills[i].run();
            }
        }
        // No screen was started and the event list size is unchanged, so the last refusal
        // published nothing.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(events, server.area(EventRoutes.class).events().size());
    }

    @Test
    public void aRefusedEventSentAgainCarriesItsPictureOnce() throws Exception {
        User user = loginNewUser("13800002713");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HoudongTougaoActivity form = Robolectric.buildActivity(HoudongTougaoActivity.class).setup().get();
        // Both the token and the region list arrive asynchronously, and the form needs both before
        // its pickers and its submit behave.
        waitUntil(() -> ReflectionHelpers.getField(form, "token") != null
                && !((List<?>) ReflectionHelpers.getField(form, "options1Items")).isEmpty());
        type(form, R.id.m_edit_title, "观鸟");
        for (int row : new int[]{R.id.m_start_time, R.id.m_end_time, R.id.m_baoming_time, R.id.m_jiezhi_time, R.id.m_adress}) {
            confirm(form, row);
        }
        type(form, R.id.m_name_ru, "湿地公园");
        type(form, R.id.m_num_ming, "10");
        type(form, R.id.m_edit_feiyong, "免费");
        form.findViewById(R.id.m_type).performClick();
        HuoDongTypeActivity types = next(form, HuoDongTypeActivity.class);
        waitUntil(() -> withText(types.getWindow().getDecorView(), "户外") != null);
        clickRow(types.getWindow().getDecorView(), "户外");
        types.findViewById(R.id.m_queding).performClick();
        type(form, R.id.m_edit, "带上望远镜。");
        // This attaches one image, so every other check passes and only the real-name gate refuses
        // the first submit.
        pickImage(form);
        submit(form);
        // The refusal comes from the server answer, not from a local check, so the test waits for
        // the toast instead of reading submit's return value.
        waitUntil(() -> "请先实名认证".equals(latestToastText()));

        // Verification is switched on, and the same form instance is sent again without being
        // refilled.
        user.isRenzheng = true;
        submit(form);
        // The form finishes itself only after a successful publish.
        waitUntil(form::isFinishing);
        List<EventRoutes.Event> all = server.area(EventRoutes.class).events();
        // images holds comma-separated entries. Exactly one entry means the resend did not add the
        // picture from the refused attempt a second time.
        assertEquals(1, all.get(all.size() - 1).images.split(",").length);
    }

    @Test
    public void aClosedPublishFormLeavesTheBus() {
        loginNewUser("13800002714");
        ActivityController<HoudongTougaoActivity> form = Robolectric.buildActivity(HoudongTougaoActivity.class).setup();
        // Waiting for the token ensures the form's startup request has completed before teardown
        // begins.
        waitUntil(() -> ReflectionHelpers.getField(form.get(), "token") != null);
        // This runs the full lifecycle down to onDestroy, after which the form must no longer be
        // registered on the default EventBus.
        form.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(form.get()));
    }

    /** The type list cannot load (no server answers); reset and confirm still work. */
    @Test
    public void typesResetWithoutTheirList() {
        // Nothing listens on port 1 of the loopback address, so the picker's type request fails.
        // The finally block restores the real server port for the tests that follow.
        System.setProperty("gala.server", "127.0.0.1:1");
        HuoDongTypeActivity types;
        try {
            types = Robolectric.buildActivity(HuoDongTypeActivity.class).setup().get();
            waitUntil(() -> true);
        } finally {
            System.setProperty("gala.server", "127.0.0.1:" + server.port());
        }
        // The reset and confirm buttons must work with an empty list, and confirming still
        // finishes the picker.
        types.findViewById(R.id.m_chongzhi).performClick();
        types.findViewById(R.id.m_queding).performClick();
        assertTrue(types.isFinishing());
    }

    @Test
    public void staleLoginOnMySignUpsIsCleared() {
        User user = loginNewUser("13800003211");
        // Changing the token on the server makes the token the app holds stale, so the server
        // rejects the sign-ups request.
        user.token = "replaced-elsewhere";
        MyBaoMingActivity mine = Robolectric.buildActivity(MyBaoMingActivity.class).setup().get();
        // The app clears its login on this answer, and the stored user id reads "-1" afterwards.
        waitUntil(() -> UserInfoUtils.getId(mine).equals("-1"));
        assertEquals("登录已失效，请重新登录", latestToastText());
    }

    private static HuoDongJoinActivity joinForm(String id) {
        // The event id travels as the "id" string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HuoDongJoinActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(HuoDongJoinActivity.class, intent).setup().get();
    }

    /** Fills the sign-up form for the event, sends it and returns the server's answer as toasted. */
    private static String signUp(String id) {
        // Only the name and phone are filled. The head count keeps the form's starting value,
        // which the first test shows is enough to pass that check.
        HuoDongJoinActivity join = joinForm(id);
        ((EditText) join.findViewById(R.id.m_name_ru)).setText("钱七");
        ((EditText) join.findViewById(R.id.m_phone_ru)).setText("13800002612");
        submit(join);
        // The server's answer arrives asynchronously, so submit's immediate return value (normally
        // null here) is ignored and the test waits for a toast.
        waitUntil(() -> latestToastText() != null);
        return latestToastText();
    }

    /** Taps the screen's submit button (its toasts are not held back by the last one). */
    private static String submit(Activity activity) {
        // Zeroing lastTime defeats AhTost's short throttle, and resetting ShadowToast drops
        // earlier toasts. Any toast read afterwards therefore comes from this tap.
        ReflectionHelpers.setStaticField(AhTost.class, "lastTime", 0L);
        ShadowToast.reset();
        // The sign-up form's submit button is m_go_join. Every other screen passed in here uses
        // m_right.
        activity.findViewById(activity instanceof HuoDongJoinActivity ? R.id.m_go_join : R.id.m_right).performClick();
        return latestToastText();
    }

    /** Opens the row's picker and confirms what it shows. */
    private static void confirm(HoudongTougaoActivity form, int row) {
        // Each time or region row opens a picker dialog, and its 确定 accepts whatever value the
        // picker shows first.
        form.findViewById(row).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
    }
}
