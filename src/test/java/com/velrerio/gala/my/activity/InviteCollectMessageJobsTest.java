/*
 * Runs the apprentice, invite, collection and message screens end to end against the test server,
 * most of them reached from the My tab of MainActivity. Static helpers read a list's rows, find a
 * pager page by its index argument and rebuild a page's view; page and rows are also used by
 * InviteCollectMessageChecksTest. Server state is seeded either directly or through its HTTP
 * endpoints with get. Each test then follows started activities with next, waits for lists to
 * fill, and checks rows, started intents, stored collections and unread counts. CollectFragment
 * keeps its mode in static fields, so these are reset before each test.
 */
package com.velrerio.gala.my.activity;

import static com.velrerio.gala.my.activity.TaskShopJobsTest.get;
import static com.velrerio.gala.my.activity.TaskShopJobsTest.myTab;
import static com.velrerio.gala.my.activity.TaskShopJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.webkit.WebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.home.avtivity.MyWebActivity;
import com.velrerio.gala.my.fragment.CollectFragment;
import com.velrerio.gala.video.activity.VideoDetailsActivity;

import galaserver.ArticleRoutes;
import galaserver.CommentRoutes;
import galaserver.MessageRoutes;
import galaserver.TaskRoutes;
import galaserver.User;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Apprentices and the invite page, my collections, messages, from the app's start. */
public class InviteCollectMessageJobsTest extends GalaTestSupport {

    @Before
    public void resetCollectMode() {
        // Both fields are static, so a manage mode or select-all left by an earlier test would
        // otherwise change what the collection pages show.
        ReflectionHelpers.setStaticField(CollectFragment.class, "isManaging", false);
        ReflectionHelpers.setStaticField(CollectFragment.class, "isAll", false);
    }

    /** The texts of each row the list's adapter makes. */
    static List<List<String>> rows(ListView list) {
        List<List<String>> rows = new ArrayList<>();
        // Positions run from the header count up to the adapter's count, which skips the header
        // rows. Each row view is built fresh with nothing to reuse, and the adapter must already
        // be set.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** The page of the pager holding the fragment of that index. */
    static View page(android.support.v4.app.FragmentActivity activity, int index) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Pages are told apart by their key_of_index argument, not by their place in the
            // manager's list.
            if (fragment.getArguments().getInt("key_of_index") == index) {
                return fragment.getView();
            }
        }
        // The assertion's message names the index that was not found.
        throw new AssertionError("no page " + index);
    }

    /** Makes the view of the page of that index again, as a pager does; the first new view is gone again before its answer comes. */
    static void makePageAgain(android.support.v4.app.FragmentActivity activity, int index) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // The tag has the form FragmentPagerAdapter gives its pages, built from the pager's id and
        // the page index.
        Fragment page = manager.findFragmentByTag("android:switcher:" + R.id.view_pager1 + ":" + index);
        // Detaching drops the view, and attaching makes a new one that starts loading. Detaching
        // again drops that view before its answer arrives.
        manager.beginTransaction().detach(page).commitNow();
        manager.beginTransaction().attach(page).commitNow();
        manager.beginTransaction().detach(page).commitNow();
        // A condition that is already true lets pending answers come in while the page has no
        // view.
        waitUntil(() -> true);
        // This last attach makes the view the test goes on to check.
        manager.beginTransaction().attach(page).commitNow();
    }

    /** Registers a user with the invite code through the sign-up endpoints, and names it. */
    private static User register(String phone, String inviteCode, String nickname) throws Exception {
        get("/api/Login/getCode?phone=" + phone);
        get("/api/login/register?phone=" + phone + "&password=123456&code=" + server.state().smsCode(phone)
                + "&invite_code=" + inviteCode);
        // The user is looked up on the server by phone after registering, and its nickname is set
        // there so the app lists it under that name.
        User user = server.state().userByPhone(phone);
        user.nickname = nickname;
        return user;
    }

    @Test
    public void listsMyApprenticesAndMyInvitePage() throws Exception {
        User me = loginNewUser("13900000021");
        User first = register("13900000022", me.code, "小明");
        User second = register("13900000023", me.code, "阿红");
        // The first apprentice is given six earlier check-ins, so the two check-ins below earn the
        // inviter different amounts.
        server.area(TaskRoutes.class).signedBefore(first.id, 6);
        get("/api/qiandao/qiandao?uid=" + first.id + "&token=" + first.token);
        get("/api/qiandao/qiandao?uid=" + second.id + "&token=" + second.token);
        // The inviter's coins are the sum of the two check-ins' shares: 3 from 小明 and 1 from 阿红,
        // the same figures their rows show below.
        assertEquals(3 + 1, server.state().coins(me.id));

        MainActivity main = myTab();
        main.findViewById(R.id.m_tudi).performClick();
        MyTudiActivity apprentices = next(main, MyTudiActivity.class);
        waitUntil(() -> texts(screen(apprentices)).contains("阿红"));
        List<String> shown = texts(apprentices.findViewById(R.id.m_trader_list));
        // Each row holds the name, the join time and the coins that apprentice brought. 阿红, who
        // registered later, is first in the default sort, and index 4 is 小明's join time.
        assertEquals(Arrays.asList("阿红", "加入时间：" + second.createTime, "1", "小明"), shown.subList(0, 4));
        assertEquals("3", shown.get(5));
        // Each row keeps its layout's full width.
        View row = ((ViewGroup) apprentices.findViewById(R.id.m_trader_list)).getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.getLayoutParams().width);

        apprentices.findViewById(R.id.m_aac).performClick();
        apprentices.findViewById(R.id.m_more_click).performClick();
        // After m_more_click is picked from the sort menu, 小明 is listed first.
        waitUntil(() -> texts(apprentices.findViewById(R.id.m_trader_list)).indexOf("小明") == 0);
        ((EditText) apprentices.findViewById(R.id.m_edt)).setText("红");
        // The search text 红 removes 小明 from the list and keeps 阿红.
        waitUntil(() -> !texts(apprentices.findViewById(R.id.m_trader_list)).contains("小明"));
        assertTrue(texts(apprentices.findViewById(R.id.m_trader_list)).contains("阿红"));

        apprentices.findViewById(R.id.m_right).performClick();
        YaoMoreActivity invite = next(apprentices, YaoMoreActivity.class);
        // The invite page's URL is read from the WebView shadow. Its path from /api/ onward is
        // then fetched from the test server to check that the page shows the inviter's code.
        String url = shadowOf((WebView) invite.findViewById(R.id.m_webView)).getLastLoadedUrl();
        assertTrue(url.endsWith("/api/details/code?uid=" + me.id));
        assertTrue(get(url.substring(url.indexOf("/api/"))).contains("<h1>" + me.code + "</h1>"));
    }

    @Test
    public void pagesOpensAndUncollectsMyCollections() {
        User user = loginNewUser("13900000024");
        // Twelve articles are collected, more than one page of ten, plus one item in category 2
        // for the videos page.
        ArticleRoutes articles = collectArticles(user, 12);
        server.state().collect(user.id, 2, "2");
        MainActivity main = myTab();
        main.findViewById(R.id.m_shoucang).performClick();
        MyCollectActivity collect = next(main, MyCollectActivity.class);
        ListView list = page(collect, 0).findViewById(R.id.m_List);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        // The newest collection, article 12, is listed first.
        assertEquals(articles.article(12).article_title, rows(list).get(0).get(0));
        ((SmartRefreshLayout) page(collect, 0).findViewById(R.id.refreshLayout)).autoLoadMore();
        // Loading more brings in the remaining two.
        waitUntil(() -> list.getAdapter().getCount() == 12);
        // The last row is article 1, and its title is not one collectArticles makes, so the server
        // already had that article.
        assertEquals("城区新开放三处口袋公园", rows(list).get(11).get(0));

        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(collect).getNextStartedActivity();
        assertEquals(MyWebActivity.class.getName(), opened.getComponent().getClassName());
        // Row 0 opens the web screen, passing the article's id as a string extra.
        assertEquals("12", opened.getStringExtra("id"));

        ListView videos = page(collect, 1).findViewById(R.id.m_List);
        waitUntil(() -> videos.getAdapter() != null);
        assertEquals("三分钟学会手冲咖啡", rows(videos).get(0).get(0));
        videos.performItemClick(null, 0, 0);
        opened = shadowOf(collect).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("cid"));

        // Manage mode: select all, keep the newest, remove the rest behind the confirmation.
        collect.findViewById(R.id.m_right).performClick();
        // Select-all in the manage bar marks every loaded row. Tapping row 0 then unselects it, so
        // eleven are removed and article 12 stays.
        page(collect, 0).findViewById(R.id.m_gone).findViewById(R.id.m_is_select).performClick();
        list.performItemClick(null, 0, 0);
        page(collect, 0).findViewById(R.id.m_cancle).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要取消收藏所选内容"));
        // The right button of the confirmation dialog carries out the removal.
        ShadowDialog.getLatestDialog().findViewById(com.zhy.toolsutils.R.id.tvBtnRight).performClick();
        waitUntil(() -> list.getAdapter().getCount() == 1);
        // Only article 12 stays in category 1, and category 2 is untouched.
        assertEquals(Arrays.asList("12"), server.state().collected(user.id, 1));
        assertEquals(Arrays.asList("2"), server.state().collected(user.id, 2));
        // After the removal the right button reads the manage label again.
        assertEquals("管理", MyCollectActivity.mRight.getText().toString());
    }

    @Test
    public void aCollectPageMadeAgainListsItsFirstPageAndFollowsTheManageButton() {
        User user = loginNewUser("13900000027");
        // Eleven collections make one full page of ten plus one more.
        collectArticles(user, 11);
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        Fragment articlesPage = collect.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager1 + ":0");
        waitUntil(() -> ((ListView) articlesPage.getView().findViewById(R.id.m_List)).getAdapter().getCount() == 10);
        ((SmartRefreshLayout) articlesPage.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> ((ListView) articlesPage.getView().findViewById(R.id.m_List)).getAdapter().getCount() == 11);
        // A page whose view is gone leaves the bus; the view made again joins it.
        collect.getSupportFragmentManager().beginTransaction().detach(articlesPage).commitNow();
        // Detaching drops the page's view, and the page leaves the EventBus with it.
        assertFalse(EventBus.getDefault().isRegistered(articlesPage));
        // The manage button is pressed while the page has no view, so the remade view is expected
        // to come up in manage mode.
        collect.findViewById(R.id.m_right).performClick(); // 管理
        makePageAgain(collect, 0);
        // The remade view starts again from its first page of ten, not the eleven loaded before.
        waitUntil(() -> ((ListView) articlesPage.getView().findViewById(R.id.m_List)).getAdapter().getCount() == 10);
        assertEquals(View.VISIBLE, articlesPage.getView().findViewById(R.id.m_gone).getVisibility());
        collect.findViewById(R.id.m_right).performClick(); // 完成
        assertEquals(View.GONE, articlesPage.getView().findViewById(R.id.m_gone).getVisibility());
    }

    @Test
    public void selectAllWithNoCollectionsLoadedChangesNothing() {
        // A stale token makes the collection request fail with the expired-login toast, so no rows
        // are ever loaded.
        loginNewUser("13900000028").token = "stale";
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        waitUntil(() -> "登录已失效，请重新登录".equals(latestToastText()));
        collect.findViewById(R.id.m_right).performClick();
        page(collect, 0).findViewById(R.id.m_is_select).performClick();
        // Select-all with nothing loaded leaves the list without an adapter.
        assertNull(((ListView) page(collect, 0).findViewById(R.id.m_List)).getAdapter());
    }

    @Test
    public void aMessagePageMadeAgainListsItsFirstPage() {
        User me = loginNewUser("13900000029");
        // Eleven system messages make a page of ten plus one.
        for (int i = 1; i <= 11; i++) {
            server.area(MessageRoutes.class).add(me.id, "system", "通知" + i);
        }
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        Fragment system = messages.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager1 + ":0");
        waitUntil(() -> rows((ListView) system.getView().findViewById(R.id.m_list)).size() == 10);
        ((SmartRefreshLayout) system.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> rows((ListView) system.getView().findViewById(R.id.m_list)).size() == 11);
        makePageAgain(messages, 0);
        // The remade view lists only the first page of ten again.
        waitUntil(() -> rows((ListView) system.getView().findViewById(R.id.m_list)).size() == 10);
    }

    @Test
    public void listsMessagesAndClearsTheUnreadDot() {
        User me = loginNewUser("13900000025");
        User other = server.state().createUser("13900000026", "123456");
        other.nickname = "小李";
        server.area(MessageRoutes.class).add(me.id, "system", "欢迎来到嘎啦");
        // Making me the owner of article 3 turns the other user's comment on it into a message for
        // me.
        server.area(ArticleRoutes.class).article(3).uid = me.id;
        CommentRoutes comments = server.area(CommentRoutes.class);
        comments.addComment(other, "article", 3, "写得真好");
        // The other user's reply to my own comment on article 5 is what the replies tab lists.
        comments.addReply(other, "article", comments.addComment(me, "article", 5, "我去过").id, "我也是");

        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        main.findViewById(R.id.m_my_click).performClick();
        // The unread dot on the My tab appears once the server has unread messages for me.
        waitUntil(() -> main.findViewById(R.id.m_is_message).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.m_message).performClick();
        MyMessageActivity messages = next(main, MyMessageActivity.class);
        waitUntil(() -> texts(page(messages, 0)).contains("欢迎来到嘎啦"));
        ListView pings = page(messages, 1).findViewById(R.id.m_list);
        // The comments list has header rows, so the wait is for a count above the header count.
        waitUntil(() -> pings.getAdapter() != null && pings.getAdapter().getCount() > pings.getHeaderViewsCount());
        // The first row shows the commenter's name, the comment and the title of article 3.
        assertTrue(rows(pings).get(0).containsAll(Arrays.asList("小李", "写得真好", "周末去哪儿：沿河骑行路线推荐")));
        // ListView positions count header rows as well as data rows, so position 1 is passed here,
        // and the click opens article 3.
        pings.performItemClick(null, 1, 0);
        Intent article = shadowOf(messages).getNextStartedActivity();
        assertEquals(MyWebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("3", article.getStringExtra("id"));

        // Switching to the replies tab reloads the same list with the reply and the comment it
        // answers.
        tapLabelled(page(messages, 1), "回复我的");
        waitUntil(() -> rows(pings).get(0).contains("我也是"));
        assertTrue(rows(pings).get(0).containsAll(Arrays.asList("小李", "我去过")));
        // With the replies opened, nothing is left unread on the server.
        assertEquals(0, server.area(MessageRoutes.class).unreadCount(me.id));

        // After a pause and a resume of MainActivity, the dot is expected to disappear.
        app.pause().resume();
        waitUntil(() -> main.findViewById(R.id.m_is_message).getVisibility() == View.GONE);
    }

    /** The user collects articles 1 to count, the missing ones made first. */
    private static ArticleRoutes collectArticles(User user, int count) {
        ArticleRoutes articles = server.area(ArticleRoutes.class);
        for (int i = 1; i <= count; i++) {
            // Only missing ids are created, with an empty thumbnail, so articles the server
            // already has keep their own titles.
            if (articles.article(i) == null) {
                ArticleRoutes.Article article = new ArticleRoutes.Article();
                article.article_title = "收藏测试" + i;
                article.article_thumb = "";
                article.nickname = "本地小编";
                article.create_time = "2025-05-11";
                articles.add(article);
            }
            // Ids are collected in category 1 in ascending order, so id count is the newest and is
            // listed first.
            server.state().collect(user.id, 1, String.valueOf(i));
        }
        return articles;
    }
}
