/*
 * Checks rules in the task centre, the shop and the gold screen against the test server, each test
 * after logging in a new user. open builds an activity from an intent with string extras given as
 * key/value pairs, and toastOf clears AhTost's throttle before a tap so that tap's toast is the
 * one read. The tests cover a repeated daily sign-in, goods the coins can't pay for, the address
 * checks, paged exchange records, one spacing after a refresh, leaving the EventBus, the publish
 * task row and a stale login.
 */
package com.velrerio.gala.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.R;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import galaserver.ShopRoutes;
import galaserver.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The rules: one sign-in a day, not enough coins, the address checks, a stale login,
 * record pages, the shop's spacing, the gold screen on the bus.
 */
public class TaskShopChecksTest extends GalaTestSupport {

    /**
     * Extras come in key/value pairs. An odd count leaves the last key without a value and throws.
     */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view, and returns the toast it brings (AhTost drops toasts within 2 s of the last). */
    private static String toastOf(Activity activity, int id) {
        // A lastTime of 0 puts the previous toast far enough in the past for the next one to show.
        ReflectionHelpers.setStaticField(AhTost.class, "lastTime", 0L);
        activity.findViewById(id).performClick();
        return latestToastText();
    }

    @Test
    public void theServerRefusesASecondSignInTheSameDay() {
        User user = loginNewUser("13900000011");
        MyQiandaoActivity first = open(MyQiandaoActivity.class);
        MyQiandaoActivity stale = open(MyQiandaoActivity.class);
        // The second screen has loaded before the first one signs in, so it still offers the
        // sign-in.
        waitUntil(() -> texts(TaskShopJobsTest.screen(stale)).contains("已连续签到0天"));
        first.findViewById(R.id.m_what).performClick();
        // One sign-in pays 10 coins.
        waitUntil(() -> server.state().coins(user.id) == 10);

        // The second screen still shows 签到, so its tap reaches the server.
        stale.findViewById(R.id.m_what).performClick();
        waitUntil(() -> "今天已经签过啦".equals(latestToastText()));
        assertEquals(10, server.state().coins(user.id));
    }

    @Test
    public void goodsDearerThanTheCoinsCannotBeExchanged() {
        User user = loginNewUser("13900000012");
        // 500 coins are added, and the goods at adapter position 2 cost more than that.
        server.state().addCoins(user.id, 500, true, "签到奖励");
        ShopActivity shop = open(ShopActivity.class);
        waitUntil(() -> texts(TaskShopJobsTest.screen(shop)).contains("蓝牙耳机"));
        ((RecyclerView) shop.findViewById(R.id.m_recyview)).findViewHolderForAdapterPosition(2).itemView.performClick();

        ShopDetailsActivity details = next(shop, ShopDetailsActivity.class);
        assertEquals("金币不足", ((TextView) details.findViewById(R.id.m_go_join)).getText().toString());
        assertFalse(details.findViewById(R.id.m_go_join).isEnabled());
    }

    @Test
    public void theAddressIsCheckedUnlessSelfPickUpAndTheServerChecksTheCoins() throws Exception {
        User user = loginNewUser("13900000013");
        // The extras ask for goods 3 with qid -1. The checks run in order: name, phone, region,
        // then detailed address.
        AdressActivity form = open(AdressActivity.class, "type", "0", "cid", "3", "qid", "-1");
        assertEquals("请输入收货人姓名", toastOf(form, R.id.m_commint));
        ((EditText) form.findViewById(R.id.m_shouhuo)).setText("王五");
        assertEquals("请输入手机号", toastOf(form, R.id.m_commint));
        ((EditText) form.findViewById(R.id.m_phone)).setText("13900000013");
        assertEquals("请选择地区", toastOf(form, R.id.m_commint));
        // The region picker needs its data, which is loaded when isLoaded turns true.
        waitUntil(() -> ReflectionHelpers.<Boolean>getField(form, "isLoaded"));
        form.findViewById(R.id.m_adress).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("请填写详细地址", toastOf(form, R.id.m_commint));
        assertTrue(server.area(ShopRoutes.class).exchanges(user.id).isEmpty());

        // Self pick-up sends the form unchecked; the server finds 0 coins short of 3000.
        form.findViewById(R.id.m_is_select).performClick();
        // The throttle is cleared here by hand because this tap waits for the server's toast
        // rather than using toastOf.
        ReflectionHelpers.setStaticField(AhTost.class, "lastTime", 0L);
        form.findViewById(R.id.m_commint).performClick();
        waitUntil(() -> "金币不足".equals(latestToastText()));
        assertFalse(form.isFinishing());
        assertTrue(server.area(ShopRoutes.class).exchanges(user.id).isEmpty());
        // A refused exchange leaves goods 3's stock at 5.
        assertEquals(5, server.area(ShopRoutes.class).goods("3").goods_kucun);
    }

    private static int rows(Activity records) {
        return ((ListView) records.findViewById(R.id.m_list)).getAdapter().getCount();
    }

    @Test
    public void exchangeRecordsStartFromPageOneOnEachOpeningAndAfterAReceipt() throws Exception {
        User user = loginNewUser("13900000017");
        server.state().addCoins(user.id, 10800, true, "签到奖励");
        // One exchange of goods 2 and ten of goods 4 make eleven records, which spill onto a
        // second page of ten.
        String form = "/api/qiandao/address?type=0&qid=-1&is_ziqu=0&uid=" + user.id + "&token=" + user.token + "&cid=";
        TaskShopJobsTest.get(form + "2");
        for (int i = 0; i < 10; i++) {
            TaskShopJobsTest.get(form + "4");
        }
        ShopRoutes shop = server.area(ShopRoutes.class);
        // Shipping the first exchange gives it a tracking number.
        shop.ship(shop.exchanges(user.id).get(0).id, "顺丰速运", "SF1002");
        DuiHuanJiluActivity first = open(DuiHuanJiluActivity.class);
        waitUntil(() -> rows(first) == 10);
        ((SmartRefreshLayout) first.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> rows(first) == 11);
        first.finish();

        // Opened again, the screen shows the newest ten, not the page the last visit reached.
        DuiHuanJiluActivity again = open(DuiHuanJiluActivity.class);
        waitUntil(() -> rows(again) > 0);
        assertEquals(10, rows(again));
        ((SmartRefreshLayout) again.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> rows(again) == 11);
        ListView list = (ListView) again.findViewById(R.id.m_list);
        // Confirming receipt reloads the list from page one, so it goes back to ten rows.
        list.getAdapter().getView(0, null, list).findViewById(R.id.m_go_commint).performClick();
        waitUntil(() -> "确认收货成功".equals(latestToastText()));
        assertEquals(10, rows(again));
    }

    @Test
    public void aRefreshedShopKeepsOneSpacing() {
        loginNewUser("13900000018");
        ShopActivity shop = open(ShopActivity.class);
        waitUntil(() -> texts(TaskShopJobsTest.screen(shop)).contains("蓝牙耳机"));
        ((SmartRefreshLayout) shop.findViewById(R.id.refreshLayout)).autoRefresh();
        waitUntil(() -> texts(TaskShopJobsTest.screen(shop)).contains("蓝牙耳机"));
        // The refresh must not add a second item decoration.
        assertEquals(1, ((RecyclerView) shop.findViewById(R.id.m_recyview)).getItemDecorationCount());
    }

    @Test
    public void aClosedGoldScreenLeavesTheEventBus() {
        loginNewUser("13900000019");
        ActivityController<MyJinBiActivity> coins = Robolectric.buildActivity(MyJinBiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyJinBiActivity.class)).setup();
        waitUntil(() -> text(coins.get(), R.id.m_num).equals("0"));
        coins.get().findViewById(R.id.m_return).performClick();
        // Taking the screen through pause, stop and destroy must leave it unregistered from the
        // default bus.
        coins.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(coins.get()));
    }

    @Test
    public void thePublishRowFollowsThePublishTask() {
        User user = loginNewUser("13900000015");
        // Marks the read task as done today without any publishing.
        server.state().firstToday(user.id, "read");
        MyQiandaoActivity centre = open(MyQiandaoActivity.class);
        waitUntil(() -> text(centre, R.id.m_num_public).equals("0/1"));
        assertEquals("已完成", text(centre, R.id.m_new_status));
        assertEquals("做任务", text(centre, R.id.m_fabu_status));
    }

    @Test
    public void aStaleLoginIsClearedByTheTaskCentre() {
        User user = loginNewUser("13900000014");
        // The server knows no user with this token, so the task centre clears the login and the
        // stored id becomes "-1".
        user.token = "expired";
        MyQiandaoActivity centre = open(MyQiandaoActivity.class);
        waitUntil(() -> "登录已失效，请重新登录".equals(latestToastText()));
        assertEquals("-1", UserInfoUtils.getId(centre));
    }
}
