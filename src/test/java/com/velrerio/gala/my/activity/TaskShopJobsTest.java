/*
 * Drives the app under Robolectric from its main screen through the task centre, the seven-day
 * sign-in gift claim, a shop exchange, the coin log tabs and the exchange records with tracking.
 * Each test logs in its own phone number and seeds the server's state, such as coins, a sign-in
 * streak or a shipment. Most tests open the My tab through myTab and then take each started
 * activity with next. Checks on server records come after waitUntil has seen the screen change, so
 * the reply has landed before its effects are read. The helpers screen, get and firstWheel give a
 * window root for text searches, a direct page fetch and the picker's wheel.
 */
package com.velrerio.gala.my.activity;

import static com.velrerio.gala.my.activity.InviteCollectMessageJobsTest.makePageAgain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;

import galaserver.ShopRoutes;
import galaserver.TaskRoutes;
import galaserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** The task centre and sign-in, gifts, the shop, coins and exchange records, from the app's start. */
public class TaskShopJobsTest extends GalaTestSupport {

    /** The started app on its My tab, logged in. */
    static MainActivity myTab() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views can be found and clicked at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches the main screen to the My tab, whose buttons (sign-in, tasks, shop, coins) the
        // tests tap next.
        main.findViewById(R.id.m_my_click).performClick();
        return main;
    }

    static View screen(android.app.Activity activity) {
        // The decor view is the window's top view, so text searches cover the whole activity
        // window. Popups and dialogs live in their own windows and are searched separately below.
        return activity.getWindow().getDecorView();
    }

    /** A GET of the stand-in's path (the app's WebViews load its pages so). */
    static String get(String path) throws Exception {
        // The URL is built from the running server's port on the loopback address, so the fetch
        // reaches the server the app uses. Try-with-resources closes the stream even when next()
        // throws.
        try (Scanner in = new Scanner(new URL("http://127.0.0.1:" + server.port() + path).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token. An empty body makes next() throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * Depth-first search, in child order, for the first WheelView at or under root. Returns null
     * when there is none.
     */
    static WheelView firstWheel(View root) {
        if (root instanceof WheelView) {
            return (WheelView) root;
        }
        // The instanceof check sits in the loop condition, so a leaf that is not a WheelView skips
        // the loop and returns null.
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            WheelView found = firstWheel(((android.view.ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void signsInOnceADayInTheTaskCentre() {
        // Each test logs in its own phone number, so this user's coins and coin log begin from
        // what the test seeds.
        User user = loginNewUser("13900000001");
        // Records a "look" for today on the server before the centre opens, so the centre loads
        // with that already in place.
        server.state().firstToday(user.id, "look");
        MainActivity main = myTab();
        main.findViewById(R.id.m_qiandao).performClick();
        MyQiandaoActivity centre = next(main, MyQiandaoActivity.class);
        // The streak text appearing shows the centre's data has arrived, and only then are the
        // other texts checked.
        waitUntil(() -> texts(screen(centre)).contains("已连续签到0天"));
        assertTrue(texts(screen(centre)).containsAll(Arrays.asList("签到", "距离大奖还有7天", "金币+10",
                "每次金币+10，每篇新闻阅读10秒以上", "每次金币+20，每个视频播放10秒以上")));
        // The week strip holds one item for each day of the seven-day run that the text counts
        // down.
        assertEquals(7, ((RecyclerView) centre.findViewById(R.id.m_recyview)).getAdapter().getItemCount());
        assertFalse(centre.findViewById(R.id.m_video_status).isEnabled());

        // The first tap signs in. The 已签到 text, the popup and the new streak count all follow the
        // server's reply.
        centre.findViewById(R.id.m_what).performClick();
        waitUntil(() -> texts(screen(centre)).contains("已签到"));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(texts(popup).containsAll(Arrays.asList("金币+10", "连续签到可获更多金币及其他丰厚奖励")));
        assertTrue(texts(screen(centre)).containsAll(Arrays.asList("已连续签到1天", "距离大奖还有6天")));
        // A day-one sign-in pays 10 coins and writes exactly one coin log entry, which carries the
        // sign-in remark.
        assertEquals(10, server.state().coins(user.id));
        assertEquals("签到奖励", server.state().coinLog(user.id).get(0).remarks);

        // A second tap on the same day is refused with a toast and adds no entry, so the log stays
        // at one.
        centre.findViewById(R.id.m_what).performClick();
        assertEquals("今天已经签过啦", latestToastText());
        assertEquals(1, server.state().coinLog(user.id).size());

        // The news task goes back to MainActivity with index 0 instead of opening a screen of its
        // own. getNextStartedActivity removes that intent from the queue.
        centre.findViewById(R.id.m_new_status).performClick();
        Intent news = shadowOf(centre).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(0, news.getIntExtra("index", -1));
    }

    @Test
    public void claimsTheSignInGiftWithAnAddress() throws Exception {
        User user = loginNewUser("13900000002");
        // Six earlier sign-in days leave one to the prize, so today's sign-in completes the seven.
        // The streak reads 7, and the popup pays 30 coins instead of 10 and offers the gift.
        server.area(TaskRoutes.class).signedBefore(user.id, 6);
        MainActivity main = myTab();
        // m_renwu opens the same MyQiandaoActivity that m_qiandao opens in the first test.
        main.findViewById(R.id.m_renwu).performClick();
        MyQiandaoActivity centre = next(main, MyQiandaoActivity.class);
        waitUntil(() -> texts(screen(centre)).contains("距离大奖还有1天"));
        centre.findViewById(R.id.m_what).performClick();
        waitUntil(() -> texts(screen(centre)).contains("已连续签到7天"));
        assertTrue(texts(latestPopup()).containsAll(Arrays.asList("金币+30", "恭喜，已连续签到获得定制帆布袋", "立即领取")));
        // The popup's claim button starts the address form. Its intent is taken here and checked
        // below against the one from the gift list.
        latestPopup().findViewById(R.id.m_go_duihuan).performClick();
        Intent fromPopup = shadowOf(centre).getNextStartedActivity();

        RecyclerView week = centre.findViewById(R.id.m_recyview);
        // Adapter position 6 is the seventh day's item, the one that carries the gift.
        week.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.m_jiangli).performClick();
        ListLiwuActivity gifts = next(centre, ListLiwuActivity.class);
        waitUntil(() -> texts(screen(gifts)).contains("定制帆布袋"));
        ListView list = (ListView) gifts.findViewById(R.id.m_list);
        // getView(0, null, list) builds a fresh row from the adapter. The started intent below
        // shows that its select control is still wired to open the form.
        list.getAdapter().getView(0, null, list).findViewById(R.id.m_is_select).performClick();
        // Both ways hand the form the goods id as cid and the gift record id as qid.
        Intent fromList = shadowOf(gifts).peekNextStartedActivity();
        for (Intent claim : Arrays.asList(fromPopup, fromList)) {
            assertEquals(AdressActivity.class.getName(), claim.getComponent().getClassName());
            assertEquals(Arrays.asList("1", "1", "1"), Arrays.asList(claim.getStringExtra("cid"),
                    claim.getStringExtra("qid"), claim.getStringExtra("type")));
        }

        // peekNextStartedActivity left the list's intent in the queue, so next can still take it
        // and start the form from the gift list.
        AdressActivity form = next(gifts, AdressActivity.class);
        ((EditText) form.findViewById(R.id.m_shouhuo)).setText("张三");
        ((EditText) form.findViewById(R.id.m_phone)).setText("13900000002");
        ((EditText) form.findViewById(R.id.m_adress_details)).setText("解放路1号");
        // The region picker depends on data loaded by the form. The private isLoaded flag is read
        // by reflection until it turns true.
        waitUntil(() -> ReflectionHelpers.<Boolean>getField(form, "isLoaded"));
        form.findViewById(R.id.m_adress).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Picks index 1 on the first wheel found. With the picker's data, this gives the region
        // asserted below.
        firstWheel(picker.getWindow().getDecorView()).performItemClick(null, 1, 1);
        // Confirming writes the picked names, separated by spaces, into m_adressaa.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("山东省 济南市 历下区", ((TextView) form.findViewById(R.id.m_adressaa)).getText().toString());
        form.findViewById(R.id.m_commint).performClick();
        // The form finishes only after the server accepts the claim, so the toast and the success
        // screen are checked after that.
        waitUntil(form::isFinishing);
        assertEquals("领取成功", latestToastText());
        next(form, DuiHuanSuccessActivity.class);

        // This gift claim is stored with mode 1 and is_ziqu 0, unlike the shop exchange in the
        // next test. The gift's is_have becomes 1 and the coins stay at the sign-in's 30, because
        // the claim costs nothing.
        ShopRoutes.Exchange exchange = server.area(ShopRoutes.class).exchanges(user.id).get(0);
        assertEquals(Arrays.asList("定制帆布袋", "张三", "山东省 济南市 历下区", "解放路1号"),
                Arrays.asList(exchange.goods.goods_name, exchange.name, exchange.region, exchange.address));
        assertEquals(1, exchange.mode);
        assertEquals(0, exchange.is_ziqu);
        assertEquals(1, server.area(TaskRoutes.class).gifts(user.id).get(0).is_have);
        assertEquals(30, server.state().coins(user.id));
    }

    @Test
    public void exchangesAGoodInTheShop() throws Exception {
        User user = loginNewUser("13900000003");
        // Gives 1000 coins with the sign-in remark. This becomes the log's first entry, and the
        // exchange becomes its second.
        server.state().addCoins(user.id, 1000, true, "签到奖励");
        // Stock is read before the exchange so that the drop by one can be checked at the end.
        int stock = server.area(ShopRoutes.class).goods("1").goods_kucun;
        MainActivity main = myTab();
        main.findViewById(R.id.m_shop).performClick();
        ShopActivity shop = next(main, ShopActivity.class);
        waitUntil(() -> texts(screen(shop)).contains("定制帆布袋"));
        // The shop shows the 1000-coin balance. The first goods costs 300 coins and the second
        // costs 3000.
        assertTrue(texts(screen(shop)).containsAll(Arrays.asList("1000", "300金币", "剩余" + stock + "件", "蓝牙耳机", "3000金币")));
        RecyclerView goods = (RecyclerView) shop.findViewById(R.id.m_recyview);
        goods.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShopDetailsActivity details = next(shop, ShopDetailsActivity.class);
        // The details page is a WebView. The last URL it was asked to load identifies the goods
        // with gid=1.
        String page = shadowOf((android.webkit.WebView) details.findViewById(R.id.m_webView)).getLastLoadedUrl();
        assertTrue(page.endsWith("/api/details/goods_details?gid=1"));
        // Robolectric's WebView renders nothing, so the same path is fetched from the server
        // directly and its body is checked.
        assertTrue(get(page.substring(page.indexOf("/api/"))).contains("加厚帆布"));
        assertEquals("立即兑换", ((TextView) details.findViewById(R.id.m_go_join)).getText().toString());
        details.findViewById(R.id.m_go_join).performClick();

        AdressActivity form = next(details, AdressActivity.class);
        // m_is_select switches the form to pickup. No address is then entered, and the pickup
        // place text appears.
        form.findViewById(R.id.m_is_select).performClick();
        assertTrue(texts(screen(form)).contains("自取地点：请到服务中心前台领取"));
        form.findViewById(R.id.m_commint).performClick();
        waitUntil(form::isFinishing);
        assertEquals("兑换成功", latestToastText());

        // 1000 - 300 = 700 coins. The exchange is stored as mode 0 with is_ziqu 1, and its log
        // entry at index 1, after the seeded one, names the goods.
        assertEquals(700, server.state().coins(user.id));
        assertEquals(stock - 1, server.area(ShopRoutes.class).goods("1").goods_kucun);
        ShopRoutes.Exchange exchange = server.area(ShopRoutes.class).exchanges(user.id).get(0);
        assertEquals(Arrays.asList(0, 1), Arrays.asList(exchange.mode, exchange.is_ziqu));
        assertEquals("兑换定制帆布袋", server.state().coinLog(user.id).get(1).remarks);
    }

    @Test
    public void showsCoinsExchangeRecordsAndTracking() throws Exception {
        User user = loginNewUser("13900000004");
        // Seeds 1000 coins. The next call places an exchange through the server's address route
        // with a URL-encoded name and region, which leaves 1000 - 300 = 700.
        server.state().addCoins(user.id, 1000, true, "签到奖励");
        get("/api/qiandao/address?type=0&cid=1&qid=-1&is_ziqu=0&uid=" + user.id + "&token=" + user.token
                + "&name=" + URLEncoder.encode("李四", "UTF-8") + "&region=" + URLEncoder.encode("北京市 北京市 东城区", "UTF-8"));
        // Ships the user's only exchange with a carrier and a tracking number, so the records show
        // it as shipped and the tracking screen has data.
        server.area(ShopRoutes.class).ship(server.area(ShopRoutes.class).exchanges(user.id).get(0).id, "顺丰速运", "SF1001");
        MainActivity main = myTab();
        main.findViewById(R.id.m_jin).performClick();
        MyJinBiActivity coins = next(main, MyJinBiActivity.class);
        // The balance of 700 on screen shows the coin data has loaded.
        waitUntil(() -> texts(screen(coins)).contains("700"));
        // Tabs 全部 / 收入 / 支出 ask for type 2 / 1 / 0.
        List<String>[] tabs = new List[3];
        // Each fragment's key_of_index argument decides its slot in tabs, so the order in which
        // the manager returns fragments does not matter.
        for (Fragment tab : coins.getSupportFragmentManager().getFragments()) {
            ListView list = tab.getView().findViewById(R.id.m_List);
            tabs[tab.getArguments().getInt("key_of_index")] = new ArrayList<>();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Each row is reduced to its first and third texts: the remark and the signed
                // amount.
                List<String> row = texts(list.getAdapter().getView(i, null, list));
                tabs[tab.getArguments().getInt("key_of_index")].add(row.get(0) + " " + row.get(2));
            }
        }
        // Slot 0 lists both entries, newest first. Slot 1 holds only the income and slot 2 only
        // the spending.
        assertEquals(Arrays.asList("兑换定制帆布袋 -300", "签到奖励 +1000"), tabs[0]);
        assertEquals(Arrays.asList("签到奖励 +1000"), tabs[1]);
        assertEquals(Arrays.asList("兑换定制帆布袋 -300"), tabs[2]);

        // From the coin screen, m_huan leads to the shop, and there m_jilu opens the exchange
        // records.
        coins.findViewById(R.id.m_huan).performClick();
        ShopActivity shop = next(coins, ShopActivity.class);
        shop.findViewById(R.id.m_jilu).performClick();
        DuiHuanJiluActivity records = next(shop, DuiHuanJiluActivity.class);
        waitUntil(() -> texts(screen(records)).contains("已发货"));
        assertTrue(texts(screen(records)).containsAll(Arrays.asList("领取方式：快递到付", "获取方式：金币兑换")));
        ListView list = (ListView) records.findViewById(R.id.m_list);
        // This is the row on screen rather than a fresh adapter view. Its confirm button is
        // clicked later, after the tracking screen has opened.
        View row = list.getChildAt(0);
        row.findViewById(R.id.m_go_wuliu).performClick();
        WuliuDetailsActivity tracking = next(records, WuliuDetailsActivity.class);
        waitUntil(() -> texts(screen(tracking)).contains("顺丰速运已揽收"));
        assertTrue(texts(screen(tracking)).containsAll(Arrays.asList("已发货", "SF1001", "快件正发往北京市 北京市 东城区")));

        // Confirming receipt turns the row's status to 已签收 and sets the exchange's is_wl_status to
        // 2.
        row.findViewById(R.id.m_go_commint).performClick();
        waitUntil(() -> texts(screen(records)).contains("已签收"));
        assertEquals("确认收货成功", latestToastText());
        assertEquals(2, server.area(ShopRoutes.class).exchanges(user.id).get(0).is_wl_status);
    }

    @Test
    public void aCoinPageMadeAgainListsTheLog() {
        User user = loginNewUser("13900000005");
        server.state().addCoins(user.id, 20, true, "签到奖励");
        // Built on its own, without MainActivity, so only this screen's fragments exist.
        MyJinBiActivity coins = Robolectric.buildActivity(MyJinBiActivity.class).setup().get();
        // FragmentPagerAdapter tags each page "android:switcher:" + pager id + ":" + position, so
        // this tag names the first tab.
        Fragment all = coins.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager1 + ":0");
        waitUntil(() -> ((ListView) all.getView().findViewById(R.id.m_List)).getAdapter().getCount() == 1);
        // After makePageAgain(coins, 0), the first tab's list must again hold exactly the one
        // seeded entry.
        makePageAgain(coins, 0);
        waitUntil(() -> ((ListView) all.getView().findViewById(R.id.m_List)).getAdapter().getCount() == 1);
    }
}
