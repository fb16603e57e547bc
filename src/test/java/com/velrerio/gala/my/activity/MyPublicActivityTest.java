/*
 * Tests MyPublicActivity, whose PublicFragment tabs list the user's articles (tab 0) and videos
 * (tab 1) by review state. Tests seed content on the server and approve it either through
 * PublishRoutes or through the admin HTTP endpoint. They then read each list through its adapter,
 * where every row contributes its title and its state text. The fragment helper finds a tab by its
 * "key_of_index" argument, list takes that tab's m_List, and rows flattens the adapter's row texts
 * for comparison.
 */
package com.velrerio.gala.my.activity;

import static com.velrerio.gala.my.activity.InviteCollectMessageJobsTest.makePageAgain;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.gala.fragment.MyFragment;
import com.velrerio.gala.home.avtivity.MyWebActivity;
import com.velrerio.gala.my.fragment.PublicFragment;
import com.velrerio.gala.video.activity.VideoDetailsActivity;

import galaserver.ArticleRoutes;
import galaserver.PublishRoutes;
import galaserver.TaskRoutes;
import galaserver.User;
import galaserver.VideoRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** My publications by review state, and what approval opens up. */
public class MyPublicActivityTest extends GalaTestSupport {

    @Test
    public void listsMyArticlesAndVideosWithTheirStates() throws Exception {
        User user = loginNewUser("13800003501");
        article(user, "街角书店开张");
        ArticleRoutes.Article approved = article(user, "老街的早点铺");
        server.area(PublishRoutes.class).approve(1, approved.id);
        VideoRoutes.Video video = server.area(VideoRoutes.class).add(user, "湖边晨跑", "清晨六点", "http://api.gala.example/static/run.mp4");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches MainActivity to the My tab so that a MyFragment exists.
        main.findViewById(R.id.m_my_click).performClick();
        fragment(main, MyFragment.class, -1).getView().findViewById(R.id.m_fabu).performClick();
        MyPublicActivity mine = next(main, MyPublicActivity.class);

        ListView articles = list(mine, 0);
        // Four texts make two rows, each a title then a state. The approved article, though added
        // second, is listed first.
        waitUntil(() -> rows(articles).equals(asList("老街的早点铺", "已通过", "街角书店开张", "审核中...")));
        shadowOf(mine).clearNextStartedActivities();
        articles.performItemClick(null, 1, 1); // 审核中: nothing opens
        assertNull(shadowOf(mine).getNextStartedActivity());
        articles.performItemClick(null, 0, 0);
        Intent opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(MyWebActivity.class.getName(), opened.getComponent().getClassName());
        // An approved article opens MyWebActivity with its id as a string extra "id".
        assertEquals(String.valueOf(approved.id), opened.getStringExtra("id"));

        ListView videos = list(mine, 1);
        waitUntil(() -> rows(videos).equals(asList("湖边晨跑", "审核中...")));
        assertEquals("200", post("/admin/approve?type=2&id=" + video.id));
        fragment(mine, PublicFragment.class, 1).getView().findViewById(R.id.m_text1).performClick(); // 全部, reloads
        waitUntil(() -> rows(videos).equals(asList("湖边晨跑", "已通过")));
        videos.performItemClick(null, 0, 0);
        opened = shadowOf(mine).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // An approved video opens VideoDetailsActivity with its id under the extra "cid".
        assertEquals(String.valueOf(video.id), opened.getStringExtra("cid"));
    }

    @Test
    public void filtersByReviewState() {
        User user = loginNewUser("13800003502");
        article(user, "还在审核");
        server.area(PublishRoutes.class).approve(1, article(user, "审核过了").id);
        MyPublicActivity mine = Robolectric.buildActivity(MyPublicActivity.class).setup().get();
        ListView articles = list(mine, 0);
        // Four texts means both articles are listed before the filters are tried.
        waitUntil(() -> rows(articles).size() == 4);
        PublicFragment tab = fragment(mine, PublicFragment.class, 0);
        // The code sets the list's height from its rows, so the two-row height is kept to compare
        // against after filtering.
        int twoRows = articles.getLayoutParams().height;

        // m_text2 filters to pending articles, and m_text3 filters to approved ones.
        tab.getView().findViewById(R.id.m_text2).performClick();
        waitUntil(() -> rows(articles).equals(asList("还在审核", "审核中...")));
        // The list is sized for the rows it has now.
        assertTrue(articles.getLayoutParams().height < twoRows);
        tab.getView().findViewById(R.id.m_text3).performClick();
        waitUntil(() -> rows(articles).equals(asList("审核过了", "已通过")));
        tab.getView().findViewById(R.id.m_text4).performClick(); // 未通过: none
        waitUntil(() -> texts(tab.getView().findViewById(R.id.m_empty)).contains("暂无数据"));
        assertTrue(rows(articles).isEmpty());
    }

    @Test
    public void aTabMadeAgainListsMyArticles() {
        User user = loginNewUser("13800003504");
        article(user, "河边的新书亭");
        MyPublicActivity mine = Robolectric.buildActivity(MyPublicActivity.class).setup().get();
        waitUntil(() -> rows(list(mine, 0)).size() == 2);
        // makePageAgain comes from InviteCollectMessageJobsTest. list(mine, 0) is looked up again
        // on every poll, so it reads the new fragment's list.
        makePageAgain(mine, 0);
        waitUntil(() -> rows(list(mine, 0)).equals(asList("河边的新书亭", "审核中...")));
    }

    @Test
    public void approvalBringsTheArticleIntoTheHomeFeedAndPaysThePublishTask() throws Exception {
        User user = loginNewUser("13800003503");
        ArticleRoutes.Article article = article(user, "夜市新增二十个摊位");
        MainActivity before = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The feed has loaded its seeded content, and the pending article is not in it.
        waitUntil(() -> texts(before.getWindow().getDecorView()).contains("在家做一碗地道的葱油拌面"));
        assertFalse(texts(before.getWindow().getDecorView()).contains("夜市新增二十个摊位"));

        assertEquals("200", post("/admin/approve?type=1&id=" + article.id));
        // The user's coin total equals exactly the publish task's reward after this one approval.
        assertEquals(TaskRoutes.FABU_MONEY, server.state().coins(user.id));
        // A new MainActivity loads the feed again, now with the approved article.
        MainActivity after = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> texts(after.getWindow().getDecorView()).contains("夜市新增二十个摊位"));
    }

    /** A pending article of the user, in column 1. */
    private static ArticleRoutes.Article article(User user, String title) {
        ArticleRoutes.Article article = new ArticleRoutes.Article();
        article.uid = user.id;
        // Puts the article in column 1 and sets is_pass to 0, so it starts pending.
        article.cid = 1;
        article.article_title = title;
        article.article_thumb = "http://api.gala.example/static/mine.jpg";
        article.nickname = "";
        article.create_time = "2025-06-01";
        article.content = "<p>" + title + "</p>";
        article.is_pass = 0;
        return server.area(ArticleRoutes.class).add(article);
    }

    /** POSTs to the server and returns the answer's code. */
    private static String post(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        connection.setRequestMethod("POST");
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter reads the whole body as one token, and the regex keeps the digits
            // of the quoted "code" value. For example, {"code":"200","msg":"ok"} gives "200". If
            // the pattern does not match, the whole body comes back unchanged.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next().replaceAll(".*\"code\":\"(\\d+)\".*", "$1");
        }
    }

    /** The texts of the list's rows as its adapter makes them. */
    private static List<String> rows(ListView list) {
        List<String> texts = new ArrayList<>();
        // A null adapter, before the first load, yields an empty list. Each row may add more than
        // one text.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.addAll(texts(list.getAdapter().getView(i, null, list)));
        }
        return texts;
    }

    private static ListView list(MyPublicActivity mine, int tab) {
        return fragment(mine, PublicFragment.class, tab).getView().findViewById(R.id.m_List);
    }

    /** The activity's fragment of that type (and tab index, -1 for any). */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, int tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // tab -1 accepts any fragment of the type. Otherwise the fragment's "key_of_index"
            // argument must equal the tab.
            if (type.isInstance(fragment) && (tab == -1 || fragment.getArguments().getInt("key_of_index") == tab)) {
                return type.cast(fragment);
            }
        }
        // Fails the test, naming the type, when no fragment matches.
        throw new AssertionError(type);
    }
}
