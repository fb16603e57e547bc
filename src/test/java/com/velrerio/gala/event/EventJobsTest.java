/*
 * Covers the events tab end to end against the test server: browsing and filtering the event
 * columns, the details screen with collect, share and sign-up, paging each column, publishing an
 * event, and the list of my sign-ups. Server data is changed up front through server.area and
 * server.state, or by sending the app's own form requests with post, and is checked there after
 * the app acts. Pages are found by the tags that the view pager's adapter gives its fragments.
 * waitUntil runs the looper until the server's answers have landed before any check.
 */
package com.velrerio.gala.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.gala.fragment.EventFragment;
import com.velrerio.gala.gala.fragment.MyFragment;
import com.velrerio.gala.home.avtivity.NewSuccessActivity;
import com.velrerio.gala.my.activity.MyBaoMingActivity;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import galaserver.EventRoutes;
import galaserver.PublishRoutes;
import galaserver.RewardRoutes;
import galaserver.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import javax.imageio.ImageIO;

/** The events tab, an event's details and sign-up, publishing, my sign-ups. */
public class EventJobsTest extends GalaTestSupport {

    @Test
    public void browsesFiltersAndOpensEvents() {
        // Event 2 is moved to start today, so the 今天 filter below matches it; its id is what the
        // details intent carries at the end.
        server.area(EventRoutes.class).event(2).activity_start_time = LocalDate.now() + " 20:00";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventFragment events = eventsTab(main);
        // The second coming event on page 0 marks the point where that page's list has loaded.
        waitUntil(() -> texts(page(events, 0)).contains("夜骑沿河绿道"));
        assertTrue(texts(events.getView()).containsAll(Arrays.asList("户外", "亲子", "讲座")));
        // Coming events by start time, an advert after every second one.
        assertEquals(Arrays.asList("春季环湖徒步", "2027-04-10 08:30 周六", "东湖公园南门", "夜骑沿河绿道",
                "2027-06-12 19:30 周六", "滨河驿站一号", "夏日饮品第二杯半价", "广告"), texts(page(events, 0)));

        events.getView().findViewById(R.id.m_shaixuan).performClick();
        // next asserts that the filter button started exactly this activity and opens it with that
        // intent.
        HuodongGuanliActivity filter = next(main, HuodongGuanliActivity.class);
        waitUntil(() -> withText(filter.getWindow().getDecorView(), "亲子") != null);
        // The column and the time range are grid rows, so they are tapped as whole rows.
        clickRow(filter.getWindow().getDecorView(), "亲子");
        clickRow(filter.getWindow().getDecorView(), "今天");
        filter.findViewById(R.id.m_queding).performClick();
        ViewPager pager = events.getView().findViewById(R.id.view_pager1);
        // Confirming the filter moves the pager to page 1, the 亲子 column.
        assertEquals(1, pager.getCurrentItem());
        waitUntil(() -> texts(page(events, 1)).contains("亲子陶艺体验"));
        // A 亲子 event that does not start today is left out by the time filter.
        assertFalse(texts(page(events, 1)).contains("周末亲子读书会"));
        // Page 0 keeps its own list under the filter.
        waitUntil(() -> texts(page(events, 0)).contains("春季环湖徒步"));

        ListView list = page(events, 1).findViewById(R.id.m_List);
        // A null view is enough because only the position reaches the list's item listener;
        // position 1 opens event 2 with type "0".
        list.performItemClick(null, 1, 0);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(HuoDongDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("id"));
        assertEquals("0", details.getStringExtra("type"));
    }

    @Test
    public void readsCollectsSharesAndSignsUpForAnEvent() throws Exception {
        User user = loginNewUser("13800002601");
        // Set on the server's user object, so the server reports this user as verified.
        user.isRenzheng = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventFragment events = eventsTab(main);
        waitUntil(() -> texts(page(events, 0)).contains("春季环湖徒步"));
        ((ListView) page(events, 0).findViewById(R.id.m_List)).performItemClick(null, 1, 0);
        HuoDongDetailsActivity details = next(main, HuoDongDetailsActivity.class);
        assertEquals("报名参加", ((TextView) details.findViewById(R.id.m_go_join)).getText().toString());
        // The details page is a WebView loading the server's page for this user and event.
        String url = shadowOf((WebView) details.findViewById(R.id.m_webView)).getLastLoadedUrl();
        assertTrue(url.endsWith("/api/details/activity_details?uid=" + user.id + "&tid=1"));
        // The page is fetched again from the test's own host by cutting the URL at /api/.
        assertTrue(get(url.substring(url.indexOf("/api/"))).contains("东湖公园南门"));

        // is_collect "1" means not collected: the icon offers collecting.
        ImageView collect = details.findViewById(R.id.m_collect_ff);
        // The icon first waits for the collect state the server sends.
        waitUntil(() -> icon(collect) == R.mipmap.event_collect);
        collect.performClick();
        waitUntil(() -> icon(collect) == R.mipmap.event_details_ok);
        // The collect reached the server, not only the icon.
        assertTrue(server.state().isCollected(user.id, 3, "1"));
        // The looper clock moves past the app's repeat-tap guard, so the second tap on the same
        // button counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        collect.performClick();
        waitUntil(() -> icon(collect) == R.mipmap.event_collect);
        assertFalse(server.state().isCollected(user.id, 3, "1"));

        details.findViewById(R.id.m_right).performClick();
        // The share button records one share on the server.
        waitUntil(() -> server.area(RewardRoutes.class).shareCount(3, "1") == 1);

        details.findViewById(R.id.m_go_join).performClick();
        HuoDongJoinActivity join = next(details, HuoDongJoinActivity.class);
        join.findViewById(R.id.m_add).performClick();
        // One tap on each counter is what gives num1 "2" and num2 "1" below.
        join.findViewById(R.id.m_adder).performClick();
        ((EditText) join.findViewById(R.id.m_name_ru)).setText("李四");
        ((EditText) join.findViewById(R.id.m_phone_ru)).setText("13800002601");
        // The app drops a toast within 2 s of the last one (AhTost); the collect toasts were just shown.
        ReflectionHelpers.setStaticField(AhTost.class, "lastTime", 0L);
        join.findViewById(R.id.m_go_join).performClick();
        waitUntil(() -> "报名成功".equals(latestToastText()));
        // After the success toast the screen also shows a popup.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        EventRoutes.SignUp signUp = server.area(EventRoutes.class).signUps().get(0);
        assertEquals(Arrays.asList(user.id, "2", "1", "李四", "13800002601"),
                Arrays.asList(signUp.uid, signUp.num1, signUp.num2, signUp.name, signUp.phone));
        // Once signed up, the server's details page shows 你已报名.
        assertTrue(get("/api/details/activity_details?uid=" + user.id + "&tid=1").contains("你已报名"));
    }

    @Test
    public void eachEventColumnPagesOnItsOwnAndRefreshesFromItsFirstPage() throws Exception {
        User user = loginNewUser("13800002502");
        user.isRenzheng = true;
        // Nine new events in column 2 (aid=2), the 亲子 page, are enough that 第1期 shows on the first
        // page and 第9期 only after loading more. i stays one digit, so the 0 before it keeps a
        // two-digit day; %20 is the space between date and time.
        for (int i = 1; i <= 9; i++) {
            post("/api/activity/activity_contribute", "uid=" + user.id + "&token=" + user.token + "&aid=2&title="
                    + URLEncoder.encode("亲子营第" + i + "期", "UTF-8") + "&start_time=2027-08-0" + i + "%2009:00&end_time=2027-08-0" + i + "%2012:00");
        }
        // Only this user's events are approved, so the seeded events are left as they are.
        for (EventRoutes.Event event : server.area(EventRoutes.class).events()) {
            if (event.uid.equals(user.id)) {
                server.area(PublishRoutes.class).approve(3, event.id);
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventFragment events = eventsTab(main);
        waitUntil(() -> rows(page(events, 1)).contains("亲子营第1期"));
        // 户外 asks for its next page first; the next page of 亲子 is still its 2nd.
        ((SmartRefreshLayout) page(events, 0).findViewById(R.id.refreshLayout)).autoLoadMore();
        SmartRefreshLayout kids = page(events, 1).findViewById(R.id.refreshLayout);
        // The 亲子 column must fetch its own second page even though 户外 has just loaded one.
        kids.autoLoadMore();
        waitUntil(() -> rows(page(events, 1)).contains("亲子营第9期"));
        // A pull-down, and the tab tapped again, show the first page alone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        kids.autoRefresh();
        // A pull-down drops the loaded pages and shows the first page alone.
        waitUntil(() -> rows(page(events, 1)).contains("亲子营第1期") && !rows(page(events, 1)).contains("亲子营第9期"));
        kids.autoLoadMore();
        waitUntil(() -> rows(page(events, 1)).contains("亲子营第9期"));
        // Tapping the tab again resets the column to its first page as well.
        eventsTab(main);
        waitUntil(() -> rows(page(events, 1)).contains("亲子营第1期") && !rows(page(events, 1)).contains("亲子营第9期"));

        // A page whose view is gone leaves the bus, and its next view joins it again; the first
        // new view is gone again before its answer comes.
        FragmentManager manager = events.getChildFragmentManager();
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>; position
        // 1 is the 亲子 page.
        Fragment kidsPage = manager.findFragmentByTag("android:switcher:" + R.id.view_pager1 + ":1");
        manager.beginTransaction().detach(kidsPage).commitNow();
        // Detaching destroys the page's view, and the page leaves EventBus with it.
        assertFalse(EventBus.getDefault().isRegistered(kidsPage));
        manager.beginTransaction().attach(kidsPage).commitNow();
        // The first new view is detached again right away, while its request is still out.
        manager.beginTransaction().detach(kidsPage).commitNow();
        // This waits until that request's answer has come in while the page has no view.
        waitUntil(() -> true);
        manager.beginTransaction().attach(kidsPage).commitNow();
        assertTrue(EventBus.getDefault().isRegistered(kidsPage));
        // The last view still loads its rows, so the late answer did not stop it.
        waitUntil(() -> rows(page(events, 1)).contains("亲子营第1期"));
    }

    @Test
    public void publishesAnEventFromTheEventsTab() throws Exception {
        User user = loginNewUser("13800002701");
        user.isRenzheng = true;
        // The storage permission is granted up front, so the image pick below is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home tab refreshes the real-name flag the publish button checks.
        main.findViewById(R.id.m_hoem_click).performClick();
        // The stored verified flag must be "1" and getQiniuLink non-empty before publishing is
        // tried.
        waitUntil(() -> UserInfoUtils.getIsRenzheng(main).equals("1") && !UserInfoUtils.getQiniuLink(main).isEmpty());
        eventsTab(main).getView().findViewById(R.id.m_publish).performClick();
        HoudongTougaoActivity form = next(main, HoudongTougaoActivity.class);
        // The form's own requests must have filled its private token and its first picker list
        // before it is filled in.
        waitUntil(() -> ReflectionHelpers.getField(form, "token") != null
                && !((List<?>) ReflectionHelpers.getField(form, "options1Items")).isEmpty());

        ((EditText) form.findViewById(R.id.m_edit_title)).setText("湖边野餐会");
        // Each time row sets only the year; the sign-up row gets an earlier year than the others,
        // which the prefix checks at the end rely on.
        pickYear(form, R.id.m_start_time, 2027);
        pickYear(form, R.id.m_end_time, 2027);
        pickYear(form, R.id.m_baoming_time, 2026);
        pickYear(form, R.id.m_jiezhi_time, 2027);
        form.findViewById(R.id.m_adress).performClick();
        // Confirming the address picker unchanged gives its first choices, the region asserted
        // below.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) form.findViewById(R.id.m_name_ru)).setText("东湖草坪");
        ((EditText) form.findViewById(R.id.m_num_ming)).setText("30");
        ((EditText) form.findViewById(R.id.m_edit_feiyong)).setText("免费");
        form.findViewById(R.id.m_type).performClick();
        HuoDongTypeActivity types = next(form, HuoDongTypeActivity.class);
        waitUntil(() -> withText(types.getWindow().getDecorView(), "户外") != null);
        clickRow(types.getWindow().getDecorView(), "户外");
        clickRow(types.getWindow().getDecorView(), "亲子");
        types.findViewById(R.id.m_queding).performClick();
        // The two picked types come back to the form joined by a comma, in the order they were
        // tapped.
        assertEquals("户外,亲子", ((TextView) form.findViewById(R.id.m_select_type)).getText().toString());
        ((EditText) form.findViewById(R.id.m_edit)).setText("自带餐垫，一起晒太阳。");
        pickImage(form);
        // The right title button submits the form; the form finishes and opens the success screen.
        form.findViewById(R.id.m_right).performClick();
        waitUntil(form::isFinishing);
        assertEquals("huodong", next(form, NewSuccessActivity.class).getIntent().getStringExtra("type"));

        List<EventRoutes.Event> all = server.area(EventRoutes.class).events();
        // New events go to the end of the server's list, so the last one is the one just
        // published.
        EventRoutes.Event event = all.get(all.size() - 1);
        assertEquals(Arrays.asList("湖边野餐会", "北京市 北京市 东城区", "东湖草坪", "30", "免费", "户外,亲子", user.id),
                Arrays.asList(event.activity_title, event.region, event.activity_address, event.number, event.fee, event.type, event.uid));
        assertEquals(1, event.cid);
        assertEquals(0, event.review);
        assertTrue(event.activity_start_time.startsWith("2027-"));
        assertTrue(event.signup_start_time.startsWith("2026-"));
        // The cover must point at the test server's file area under galawang/, and the server must
        // hold the uploaded file.
        String link = "http://127.0.0.1:" + server.port() + "/file/";
        assertTrue(event.activity_cover.startsWith(link + "galawang/"));
        assertNotNull(server.state().file(event.activity_cover.substring(link.length())));
    }

    @Test
    public void listsMySignUpsComingAndEnded() throws Exception {
        User user = loginNewUser("13800003201");
        user.isRenzheng = true;
        // Signs up for events 1 and 4 through the app's own request; the name is sent already
        // URL-encoded.
        for (String cid : new String[]{"1", "4"}) {
            post("/api/activity/add_enter", "uid=" + user.id + "&token=" + user.token + "&cid=" + cid + "&num1=1&num2=0&name=%E7%8E%8B%E4%BA%94&phone=13800003201");
        }
        // Event 4 is given an end time in the past, so it moves to the 已过期 page.
        server.area(EventRoutes.class).event(4).activity_end_time = "2026-01-01 12:00";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_my_click).performClick();
        fragment(main, MyFragment.class).getView().findViewById(R.id.m_baoming).performClick();
        MyBaoMingActivity mine = next(main, MyBaoMingActivity.class);
        // Page 0 is 待参与 and page 1 is 已过期, and each event is on only one of them.
        waitUntil(() -> texts(myPage(mine, 0)).contains("春季环湖徒步") && texts(myPage(mine, 1)).contains("夜骑沿河绿道"));
        assertFalse(texts(myPage(mine, 0)).contains("夜骑沿河绿道"));
        assertTrue(texts(mine.getWindow().getDecorView()).containsAll(Arrays.asList("待参与", "已过期")));
        // The 待参与 page's view made again lists it again; the first new view is gone again before
        // its answer comes.
        FragmentManager manager = mine.getSupportFragmentManager();
        Fragment coming = manager.findFragmentByTag("android:switcher:" + R.id.view_pager1 + ":0");
        manager.beginTransaction().detach(coming).commitNow();
        manager.beginTransaction().attach(coming).commitNow();
        // As in the column test, the first new view goes away while its request is out, and only
        // the last view is checked for its rows.
        manager.beginTransaction().detach(coming).commitNow();
        waitUntil(() -> true);
        manager.beginTransaction().attach(coming).commitNow();
        waitUntil(() -> rows(myPage(mine, 0)).contains("春季环湖徒步"));

        ((ListView) myPage(mine, 1).findViewById(R.id.m_List)).performItemClick(null, 0, 0);
        HuoDongDetailsActivity details = next(mine, HuoDongDetailsActivity.class);
        TextView join = details.findViewById(R.id.m_go_join);
        assertEquals("活动已结束", join.getText().toString());
        // An ended event shows 活动已结束 and its join button cannot be tapped.
        assertFalse(join.isEnabled());
    }

    /** Taps the events tab and returns its fragment. */
    static EventFragment eventsTab(MainActivity main) {
        main.findViewById(R.id.m_zixun_click).performClick();
        EventFragment events = fragment(main, EventFragment.class);
        assertTrue(events.isVisible());
        return events;
    }

    /** The view of the events tab's page at that position. */
    static View page(EventFragment events, int position) {
        // getView is null when the pager has not yet made that page.
        return events.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager1 + ":" + position).getView();
    }

    /** The texts of the rows that the page's list makes through its adapter. */
    private static List<String> rows(View page) {
        ListView list = page.findViewById(R.id.m_List);
        List<String> rows = new ArrayList<>();
        // Starting at the header count skips header rows. Rows built with a null convertView
        // include rows not on screen, which texts on the list itself would miss.
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    private static View myPage(MyBaoMingActivity mine, int position) {
        return mine.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager1 + ":" + position).getView();
    }

    /** Taps the grid row showing the text (the grids bind their clicks to rows). */
    static void clickRow(View root, String text) {
        View row = withText(root, text);
        // Climbs from the text up to the RecyclerView's direct child, the view the grid's click
        // listener is set on.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Opens the row's time picker, picks the year (the rest stays at now) and confirms. */
    private static void pickYear(Activity form, int row, int year) {
        form.findViewById(row).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The year wheel's index is year minus 1970, so 1970 would be item 0.
        first(picker, WheelView.class).performItemClick(null, year - 1970, year - 1970);
        withText(picker, "确定").performClick();
    }

    /** Taps the grid's add cell, then 从相册选择, and answers the picker with a small PNG. */
    static void pickImage(Activity activity) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.recycler);
        waitUntil(() -> grid.getChildCount() > 0);
        // The grid's last cell is the add cell, and it is shown once the grid has any child.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_Photo).performClick();
        File png = new File(activity.getCacheDir(), "lake.png");
        // ImageIO writes an 8 by 6 PNG on the JVM, so the app has a real file to decode and
        // upload.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // The picker intent the app started is answered with the file's URI, which reaches the
        // activity's onActivityResult.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    static String get(String path) throws Exception {
        // With no form, doOutput is never set, so HttpURLConnection sends a GET.
        return post(path, null);
    }

    /** A request to the server as the app sends it (form body when given); the answer's text. */
    static String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            // Writing a body makes HttpURLConnection send a POST.
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner answer = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the whole answer one token; an empty body makes next throw
            // NoSuchElementException.
            return answer.useDelimiter("\\A").next();
        }
    }
}
