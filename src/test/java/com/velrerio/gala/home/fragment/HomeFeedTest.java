/*
 * Runs the home tab's article feed from MainActivity's start against the server's ArticleRoutes.
 * column() polls the fragment manager for the ClassfilyFragment whose "index" argument equals the
 * column id (-1 for 推荐) until its list shows at least one article row. rows() unwraps the
 * HeaderViewListAdapter so that header views are not counted, and titles() reads each row's title.
 * The tests compare these lists with titles worked out from the server's own data, page with
 * SmartRefreshLayout, open articles, and change the column set through ClassGuanliActivity, where
 * channel() finds grid items by text.
 */
package com.velrerio.gala.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.home.avtivity.ClassGuanliActivity;
import com.velrerio.gala.home.avtivity.MyWebActivity;
import com.velrerio.gala.view.UserInfoUtils;

import galaserver.ArticleRoutes;
import galaserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The home tab's article feed by column and the column management, from the app's start. */
public class HomeFeedTest extends GalaTestSupport {

    /** The started app (storage granted, so the home tab asks for nothing). */
    private static MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list of the column's tab, once its first page arrived. */
    private static ListView column(MainActivity main, int id) {
        // A one-element array lets the lambda hand the found list back out of the polling
        // condition.
        ListView[] found = new ListView[1];
        waitUntil(() -> {
            // Every poll rescans all fragments, since the tab's fragment or its view may not exist
            // yet; a fragment whose view is null is skipped.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ClassfilyFragment && fragment.getArguments().getInt("index") == id && fragment.getView() != null) {
                    found[0] = fragment.getView().findViewById(R.id.m_list);
                }
            }
            // The wait ends only once the list has an adapter and at least one article row, which
            // means the first page has arrived.
            return found[0] != null && found[0].getAdapter() != null && rows(found[0]).getCount() > 0;
        });
        return found[0];
    }

    private static ListAdapter rows(ListView list) {
        // The list's adapter is expected to be wrapped, and the wrapped adapter holds only the
        // article rows, so its row 0 is the first article.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows(list).getCount(); i++) {
            // getView with a null convert view builds a fresh row for each index, so rows that are
            // off screen are read as well.
            titles.add(((TextView) rows(list).getView(i, null, list).findViewById(R.id.m_title)).getText().toString());
        }
        return titles;
    }

    private static List<String> tabs(MainActivity main) {
        // The texts of the indicator are the tab titles, in the order they appear on screen.
        return texts(main.findViewById(R.id.dynamic_pager_indicator1));
    }

    /** The column's item in the management grid. */
    private static View channel(ClassGuanliActivity manage, String title) {
        RecyclerView grid = manage.findViewById(R.id.recy);
        // Waits for the grid to lay out at least one child before searching it.
        waitUntil(() -> grid.getChildCount() > 0);
        for (int i = 0; i < grid.getChildCount(); i++) {
            // A child matches only if it is a ViewGroup and one of its texts equals the title
            // exactly; when nothing matches, an AssertionError is thrown.
            if (texts(grid.getChildAt(i)).contains(title) && grid.getChildAt(i) instanceof ViewGroup) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no column " + title);
    }

    @Test
    public void browsesTheFeedByColumn() {
        // Checks the 推荐 first page against server data, switches to the third tab, reads its rows
        // and opens its first article.
        MainActivity main = start();
        ListView recommended = column(main, -1);
        assertEquals(Arrays.asList("推荐", "本地", "美食", "旅游", "生活"), tabs(main));
        // 推荐: every column's approved articles, newest first, below the banner and the ticker.
        List<String> newest = server.area(ArticleRoutes.class).articles().stream().filter(a -> a.is_pass == 1)
                .sorted((a, b) -> b.id - a.id).limit(10).map(a -> a.article_title).collect(Collectors.toList());
        assertEquals(newest, titles(recommended));

        // The indicator's first child holds the tab views, so child 2 is the third tab, 美食, whose
        // column id is 2.
        ViewGroup indicatorTabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.dynamic_pager_indicator1)).getChildAt(0);
        indicatorTabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.view_pager1)).getCurrentItem());
        ListView food = column(main, 2);
        assertEquals(Arrays.asList("在家做一碗地道的葱油拌面", "夜市小龙虾上市，这几家排队最长", "老街早点铺：一碗煎饼卷大葱"), titles(food));
        // The second text line of a row is the author's nickname and the date, joined by a middle
        // dot.
        assertEquals("吃货日记·2025-05-10", ((TextView) rows(food).getView(0, null, food).findViewById(R.id.m_name)).getText().toString());

        // List positions count the header, so position 1 is the first article row; the next test
        // uses position 2 for the second row.
        food.performItemClick(null, 1, 0);
        MyWebActivity article = next(main, MyWebActivity.class);
        // The opened page is given the article's server id and title as string extras.
        assertEquals("10", article.getIntent().getStringExtra("id"));
        assertEquals("在家做一碗地道的葱油拌面", article.getIntent().getStringExtra("title"));
    }

    @Test
    public void theSecondArticleOfAColumnOpens() {
        MainActivity main = start();
        column(main, -1);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.dynamic_pager_indicator1)).getChildAt(0)).getChildAt(2).performClick();
        column(main, 2).performItemClick(null, 2, 0);
        assertEquals("夜市小龙虾上市，这几家排队最长", next(main, MyWebActivity.class).getIntent().getStringExtra("title"));
    }

    @Test
    public void pagesOnlyApprovedArticlesAndRefreshes() {
        // Adds 13 articles to column 4 with the last one unapproved, which gives 12 new approved
        // articles in addition to whatever the server already holds.
        ArticleRoutes articles = server.area(ArticleRoutes.class);
        for (int i = 1; i <= 13; i++) {
            ArticleRoutes.Article article = new ArticleRoutes.Article();
            article.cid = 4;
            article.article_title = "生活小贴士" + i;
            article.nickname = "生活帮";
            article.create_time = "2025-06-01";
            article.is_pass = i == 13 ? 0 : 1;
            articles.add(article);
        }
        MainActivity main = start();
        ListView life = column(main, 4);
        // Ten rows: the first page holds 10.
        assertEquals(10, titles(life).size());
        // The refresh layout is the list's direct parent, and it drives both loading more and
        // refreshing.
        SmartRefreshLayout refresh = (SmartRefreshLayout) life.getParent();

        refresh.autoLoadMore();
        // Fourteen rows after the second page: the 12 new approved articles plus 2 older ones,
        // which the next line shows at positions 12 and 13.
        waitUntil(() -> titles(life).size() == 14);
        assertEquals(Arrays.asList("梅雨季衣物防潮的五个办法", "夏季用电高峰，这些省电小窍门请收好"), titles(life).subList(12, 14));
        // The unapproved article never appears in the column.
        assertFalse(titles(life).contains("生活小贴士13"));
        // 推荐 keeps its own page count: its next page is its 2nd.
        ListView recommended = column(main, -1);
        ((SmartRefreshLayout) recommended.getParent()).autoLoadMore();
        // After loading more, 推荐 shows the newest 20 approved articles across all columns,
        // matching its own two pages of 10.
        List<String> newest = articles.articles().stream().filter(a -> a.is_pass == 1)
                .sorted((a, b) -> b.id - a.id).limit(20).map(a -> a.article_title).collect(Collectors.toList());
        waitUntil(() -> titles(recommended).equals(newest));

        // Advances the main looper's clock by one second before asking for a refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoRefresh();
        // A refresh goes back to a single page of 10, headed by the newest approved article;
        // number 13 is absent because it is unapproved.
        waitUntil(() -> titles(life).size() == 10);
        assertEquals("生活小贴士12", titles(life).get(0));
    }

    @Test
    public void aColumnMadeAgainListsItsFirstPage() {
        // Adds 8 approved articles to column 1 so that the column spans more than one page.
        ArticleRoutes articles = server.area(ArticleRoutes.class);
        for (int i = 1; i <= 8; i++) {
            ArticleRoutes.Article article = new ArticleRoutes.Article();
            article.cid = 1;
            article.article_title = "本地快讯" + i;
            article.nickname = "本地小编";
            article.create_time = "2025-06-02";
            article.is_pass = 1;
            articles.add(article);
        }
        MainActivity main = start();
        ListView local = column(main, 1);
        List<String> firstPage = titles(local);
        ((SmartRefreshLayout) local.getParent()).autoLoadMore();
        // Eleven rows after loading more means the second page arrived, so there is an old page
        // count for the rebuilt view to ignore.
        waitUntil(() -> titles(local).size() == 11);

        // The column's view is made again (as a pager does); the first new one goes before its answer comes.
        FragmentManager manager = main.getSupportFragmentManager();
        Fragment tab = null;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof ClassfilyFragment && fragment.getArguments().getInt("index") == 1) {
                tab = fragment;
            }
        }
        // Detach and attach each commit right away. The first re-attach builds a view whose
        // request is still open when that view is detached again.
        manager.beginTransaction().detach(tab).commitNow();
        manager.beginTransaction().attach(tab).commitNow();
        manager.beginTransaction().detach(tab).commitNow();
        // Lets pending work run once, so the answer for the detached view arrives before the final
        // attach.
        waitUntil(() -> true);
        manager.beginTransaction().attach(tab).commitNow();
        // The rebuilt column shows exactly the first page again, with no rows left over from the
        // second page and no late answer added on top.
        assertEquals(firstPage, titles(column(main, 1)));
    }

    @Test
    public void managesTheColumns() {
        // A logged-in user, so the column changes are saved on the server for that user.
        User user = loginNewUser("13800002001");
        MainActivity main = start();
        column(main, -1);
        main.findViewById(R.id.m_add_pindao).performClick();
        ClassGuanliActivity manage = next(main, ClassGuanliActivity.class);

        // Taking 美食 out of my columns saves the rest and starts the home tab again.
        channel(manage, "美食").performClick();
        waitUntil(manage::isFinishing);
        MainActivity home = next(manage, MainActivity.class);
        waitUntil(() -> tabs(home).size() == 4);
        assertEquals(Arrays.asList("推荐", "本地", "旅游", "生活"), tabs(home));

        // Adding it back puts it last; tapping 推荐 takes it out on the screen, but it stays first.
        home.findViewById(R.id.m_add_pindao).performClick();
        ClassGuanliActivity again = next(home, ClassGuanliActivity.class);
        waitUntil(() -> !texts(again.findViewById(R.id.recy)).isEmpty());
        // The grid's texts are in display order: the "my columns" heading with its columns, then
        // the "other columns" heading with the columns that can be added.
        assertEquals(Arrays.asList("我的栏目（点击移除）", "推荐", "本地", "旅游", "生活", "其他栏目（点击添加）", "美食"),
                texts(again.findViewById(R.id.recy)));
        channel(again, "美食").performClick();
        waitUntil(again::isFinishing);
        MainActivity last = next(again, MainActivity.class);
        waitUntil(() -> tabs(last).size() == 5);
        assertEquals(Arrays.asList("推荐", "本地", "旅游", "生活", "美食"), tabs(last));
        // The server keeps the column ids in the new order, with -1 first and the re-added 2 at
        // the end.
        assertEquals(Arrays.asList(-1, 1, 3, 4, 2),
                server.area(ArticleRoutes.class).columns(user.id).stream().map(c -> c.id).collect(Collectors.toList()));
    }

    @Test
    public void staleLoginOnColumnManagementLogsOut() {
        User user = loginNewUser("13800002002");
        // A token that differs from the one the app stored makes the server refuse the screen's
        // request.
        user.token = "stale";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassGuanliActivity.class);
        ClassGuanliActivity manage = Robolectric.buildActivity(ClassGuanliActivity.class, intent).setup().get();
        waitUntil(() -> "登录已失效，请重新登录".equals(latestToastText()));
        // After the stale-login toast, the stored id is "-1", meaning the app logged out.
        assertEquals("-1", UserInfoUtils.getId(manage));

        // Without columns, 关闭 and back just close the screen.
        manage.findViewById(R.id.m_right).performClick();
        assertTrue(manage.isFinishing());
        // A second screen is built from the same intent, and pending work is run once before back
        // is pressed.
        ClassGuanliActivity again = Robolectric.buildActivity(ClassGuanliActivity.class, intent).setup().get();
        waitUntil(() -> true);
        // Back is sent as a full press, down and then up.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
    }
}
