/*
 * Exercises the article page MyWebActivity, the comment list PingLunListActivity and the thread
 * view PingLunDetailsActivity against the test server. It checks both what each screen shows and
 * what the server records: reads, collections, comments, replies, messages to authors, coins and
 * once-a-day rewards. Articles are opened either from the started app's 推荐 feed (open(int)) or
 * directly by intent with an id (open(String)), and the comment screens are started with a "cid"
 * extra. Tests seed users, comments and flags on the server first, drive the UI next, and read the
 * server's areas last. Row helpers unwrap HeaderViewListAdapter so counts and positions cover data
 * rows only.
 */
package com.velrerio.gala.home.avtivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.home.fragment.ClassfilyFragment;
import com.zhy.toolsutils.utils.hint.AhTost;

import galaserver.ArticleRoutes;
import galaserver.CommentRoutes;
import galaserver.MessageRoutes;
import galaserver.RewardRoutes;
import galaserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Reading, collecting, commenting on and sharing an article of the home feed. */
public class ArticleJobsTest extends GalaTestSupport {

    /** The started app's 推荐 row (0 = the newest article), opened. */
    private static MyWebActivity open(int row) {
        // Write-storage permission is granted before the app starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-element array lets the waiting lambda hand the found list back out.
        ListView[] list = new ListView[1];
        waitUntil(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // Several ClassfilyFragment instances can exist. The one whose "index" argument is
                // -1 is the 推荐 column.
                if (fragment instanceof ClassfilyFragment && fragment.getArguments().getInt("index") == -1) {
                    list[0] = fragment.getView().findViewById(R.id.m_list);
                }
            }
            // The wait lasts until the data rows outnumber the wanted row, so open(1) waits for at
            // least two articles.
            return list[0] != null && list[0].getAdapter() != null && rows(list[0]).getCount() > row;
        });
        // Below the list's own header, the banner and the ticker.
        list[0].performItemClick(null, 3 + row, 0);
        // next reads the activity that the item click started from main.
        return next(main, MyWebActivity.class);
    }

    private static MyWebActivity open(String id) {
        // The image and title extras are left empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebActivity.class)
                .putExtra("id", id).putExtra("img", "").putExtra("title", "");
        return Robolectric.buildActivity(MyWebActivity.class, intent).setup().get();
    }

    private static ListAdapter rows(ListView list) {
        // The wrapped adapter excludes header and footer views, so getCount and getView see data
        // rows only.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The list's rows once there are that many. */
    private static ListAdapter rows(Activity screen, int count) {
        ListView list = screen.findViewById(R.id.m_list);
        // The wait is for an exact count, which also makes rows(list, n) a way to block until the
        // nth row has arrived.
        waitUntil(() -> list.getAdapter() != null && rows(list).getCount() == count);
        return rows(list);
    }

    /** Types into the screen's comment box and sends it. */
    private static void send(Activity screen, String content) {
        ((EditText) screen.findViewById(R.id.m_edit)).setText(content);
        // m_commint_tx sends whatever is in m_edit, as a comment or as a reply depending on the
        // reply target the screen currently holds.
        screen.findViewById(R.id.m_commint_tx).performClick();
    }

    private static MessageRoutes.Message lastMessage(User user) {
        // The helper takes the newest message and throws if the user has none.
        List<MessageRoutes.Message> messages = server.area(MessageRoutes.class).messages(user.id);
        return messages.get(messages.size() - 1);
    }

    /** AhTost drops a toast that comes within two seconds (wall clock) of the last one. */
    private static void allowNextToast() {
        ReflectionHelpers.setStaticField(AhTost.class, "lastTime", 0L);
    }

    private static boolean keyboardShown() {
        Context app = RuntimeEnvironment.getApplication();
        // This reads the shadow InputMethodManager's flag, which the app's show-keyboard and
        // hide-keyboard calls set.
        return shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(latestToastText()));
    }

    @Test
    public void readsAnArticle() {
        User user = loginNewUser("13800003001");
        // A second user collects article 10 and comments on it, so the page should open with one
        // collection and one comment counted.
        User reader = server.state().createUser("13800003002", "123456");
        server.state().collect(reader.id, 1, "10");
        server.area(CommentRoutes.class).addComment(reader, "article", 10, "写得好");
        // Reads are taken before opening, because opening the page must add exactly one.
        int reads = server.area(ArticleRoutes.class).reads(10);

        // Row 0 of the feed is article 10, as the loaded URL's tid confirms.
        MyWebActivity web = open(0);
        waitUntil(() -> text(web, R.id.m_collect_num).equals("1"));
        assertEquals("1", text(web, R.id.m_pinglun_num));
        assertEquals(reads + 1, server.area(ArticleRoutes.class).reads(10));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.m_webView)).getLastLoadedUrl().endsWith("/api/details/details?tid=10"));
        // Recommended: the column's other articles.
        ListView tui = (ListView) web.findViewById(R.id.m_list_tui);
        // The recommendation list holds the column's two other articles, newest first.
        waitUntil(() -> tui.getAdapter() != null && tui.getAdapter().getCount() == 2);
        assertEquals("夜市小龙虾上市，这几家排队最长", texts(tui.getAdapter().getView(0, null, tui)).get(0));

        // Ten seconds on the page earn the reading reward, shown in a popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The popup appears only after the server grants the reward, which is why the test waits
        // for it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup shows a single line whose coin amount matches what the server credited.
        assertEquals(Arrays.asList("金币+" + RewardRoutes.READ_MONEY), texts(popup.getContentView()));
        assertEquals(RewardRoutes.READ_MONEY, server.state().coins(user.id));
        assertTrue(server.state().doneToday(user.id, "read"));
    }

    @Test
    public void readingRewardComesOnceADay() throws Exception {
        User user = loginNewUser("13800003011");
        // The read reward is marked as already earned today, so the same ten seconds should earn
        // nothing.
        server.state().firstToday(user.id, "read");
        MyWebActivity web = open("5");
        // Looper time is advanced first. The sleep then gives the network answer real time, and
        // the final idle delivers anything that arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals(0, server.state().coins(user.id));
    }

    @Test
    public void collectsAndUncollects() {
        User user = loginNewUser("13800003021");
        // Row 1 is article 9, the id checked on the server below.
        MyWebActivity web = open(1);
        ImageView icon = (ImageView) web.findViewById(R.id.m_collect_img);
        // The icon starts in its uncollected image once the page's state has loaded.
        waitUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.home_collect);

        web.findViewById(R.id.m_collect).performClick();
        waitUntil(() -> text(web, R.id.m_collect_num).equals("1"));
        assertEquals("收藏成功", latestToastText());
        assertEquals(R.mipmap.home_collect_select, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertTrue(server.state().isCollected(user.id, 1, "9"));

        // Looper time moves on, but AhTost's throttle reads the wall clock, so it is also cleared
        // separately before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        allowNextToast();
        web.findViewById(R.id.m_collect).performClick();
        waitUntil(() -> text(web, R.id.m_collect_num).equals("0"));
        assertEquals("取消收藏成功", latestToastText());
        assertFalse(server.state().isCollected(user.id, 1, "9"));
    }

    @Test
    public void staleLoginCannotCollect() {
        User user = loginNewUser("13800003031");
        // The server no longer accepts the token the app holds.
        user.token = "stale";
        MyWebActivity web = open("9");
        web.findViewById(R.id.m_collect).performClick();
        waitForToast("登录已失效，请重新登录");
        // No collection of article 9 is recorded for the stale login.
        assertEquals(0, server.state().collectCount(1, "9"));
    }

    @Test
    public void commentsAndReplies() {
        User owner = server.state().createUser("13800003041", "123456");
        // Making the first user the author of article 8 means the comment should produce a message
        // for them.
        server.area(ArticleRoutes.class).article(8).uid = owner.id;
        User first = loginNewUser("13800003042");
        first.nickname = "小明";
        // Row 2 is article 8.
        MyWebActivity web = open(2);
        // m_edt opens the comment input before send fills and submits it.
        web.findViewById(R.id.m_edt).performClick();
        send(web, "写得真好");
        waitUntil(() -> text(web, R.id.m_pinglun_num).equals("1"));
        assertEquals("评论成功", latestToastText());
        // The article's author hears of it.
        MessageRoutes.Message comment = lastMessage(owner);
        assertEquals(Arrays.asList("comment", "8", "小明", "写得真好", "梅雨季衣物防潮的五个办法"),
                Arrays.asList(comment.kind, comment.wid, comment.nickname, comment.comment_content, comment.article_title));
        // The message's kinds field is 1 for this first comment notice.
        assertEquals(1, comment.kinds);

        web.findViewById(R.id.m_pinglun).performClick();
        // m_pinglun opens the comment list, which holds just the one new comment.
        PingLunListActivity list = next(web, PingLunListActivity.class);
        View row = rows(list, 1).getView(0, null, null);
        assertTrue(texts(row).containsAll(Arrays.asList("小明", "写得真好")));

        // Another reader answers the comment from its row.
        User second = loginNewUser("13800003043");
        second.nickname = "小红";
        allowNextToast();
        // The row's m_home_like button makes this comment the reply target for the next send.
        row.findViewById(R.id.m_home_like).performClick();
        send(list, "谢谢分享");
        waitUntil(() -> texts(rows(list, 1).getView(0, null, null)).contains("共1条回复 >"));
        assertEquals("回复成功", latestToastText());
        // The reply notice goes to the first commenter and quotes the comment it answers as
        // self_comment.
        MessageRoutes.Message reply = lastMessage(first);
        assertEquals(Arrays.asList("reply", "小红", "谢谢分享", "写得真好"),
                Arrays.asList(reply.kind, reply.nickname, reply.comment_content, reply.self_comment));

        // The thread: the comment as its head, the reply naming whom it answers.
        rows(list, 1).getView(0, null, null).findViewById(R.id.m_content_ping).performClick();
        PingLunDetailsActivity thread = next(list, PingLunDetailsActivity.class);
        // The reply row names the replier, the person answered and the reply text.
        assertTrue(texts(rows(thread, 1).getView(0, null, null)).containsAll(Arrays.asList("小红", "小明", "谢谢分享")));
        ListView replies = (ListView) thread.findViewById(R.id.m_list);
        // The thread's last header view is the head comment together with its reply count.
        View head = replies.getAdapter().getView(replies.getHeaderViewsCount() - 1, null, replies);
        assertTrue(texts(head).containsAll(Arrays.asList("小明", "写得真好", "共1条回复")));
    }

    @Test
    public void replyToAReplyJoinsTheThread() {
        User first = server.state().createUser("13800003051", "123456");
        User second = server.state().createUser("13800003052", "123456");
        second.nickname = "小红";
        CommentRoutes comments = server.area(CommentRoutes.class);
        // The seed is one top comment with one reply by the second user beneath it.
        CommentRoutes.Comment top = comments.addComment(first, "article", 7, "古镇值得去");
        comments.addReply(second, "article", top.id, "周末去过");
        User third = loginNewUser("13800003053");
        third.nickname = "小刚";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PingLunDetailsActivity.class)
                .putExtra("cid", String.valueOf(top.id));
        PingLunDetailsActivity thread = Robolectric.buildActivity(PingLunDetailsActivity.class, intent).setup().get();

        // Row 0 of the thread is the seeded reply, and it becomes the reply target.
        rows(thread, 1).getView(0, null, null).findViewById(R.id.m_home_like).performClick();
        send(thread, "人多吗");
        // rows(thread, 2) blocks until the new reply shows, naming the new replier and the person
        // answered.
        assertTrue(texts(rows(thread, 2).getView(0, null, null)).containsAll(Arrays.asList("小刚", "小红", "人多吗")));
        List<CommentRoutes.Comment> all = comments.comments();
        // The new reply's root is the top comment's id, not the id of the reply it answers, so the
        // reply stays in the same thread.
        assertEquals(top.id, all.get(all.size() - 1).root);
        // The notice goes to the author of the answered reply and quotes that reply.
        assertEquals("周末去过", lastMessage(second).self_comment);
    }

    @Test
    public void aCommentAfterAReplyIsNotAReply() {
        CommentRoutes comments = server.area(CommentRoutes.class);
        comments.addComment(server.state().createUser("13800003081", "123456"), "article", 3, "古镇值得去");
        loginNewUser("13800003082");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PingLunListActivity.class).putExtra("cid", "3");
        PingLunListActivity list = Robolectric.buildActivity(PingLunListActivity.class, intent).setup().get();
        // This first send is a reply to the seeded comment, taking the count to two.
        rows(list, 1).getView(0, null, null).findViewById(R.id.m_home_like).performClick();
        send(list, "人多吗");
        waitUntil(() -> comments.count("article", 3) == 2);

        // After m_no is tapped, the next send is stored with root 0, a top-level comment rather
        // than another reply.
        list.findViewById(R.id.m_no).performClick();
        send(list, "周末带爸妈再来逛");
        waitUntil(() -> comments.count("article", 3) == 3);
        List<CommentRoutes.Comment> all = comments.comments();
        assertEquals(0, all.get(all.size() - 1).root);
    }

    @Test
    public void aCancelledReplyHidesTheKeyboardAndLeavesAComment() {
        CommentRoutes comments = server.area(CommentRoutes.class);
        comments.addComment(server.state().createUser("13800003091", "123456"), "article", 2, "小区的月季开了");
        loginNewUser("13800003092");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PingLunListActivity.class).putExtra("cid", "2");
        PingLunListActivity list = Robolectric.buildActivity(PingLunListActivity.class, intent).setup().get();
        rows(list, 1).getView(0, null, null).findViewById(R.id.m_home_like).performClick();
        // Choosing to reply focuses the input and shows the keyboard. m_cancle_tx must hide the
        // keyboard again.
        assertTrue(list.findViewById(R.id.m_edit).isFocused() && keyboardShown());
        list.findViewById(R.id.m_cancle_tx).performClick();
        assertFalse(keyboardShown());

        list.findViewById(R.id.m_no).performClick();
        send(list, "周末去看看");
        waitUntil(() -> comments.count("article", 2) == 2);
        List<CommentRoutes.Comment> all = comments.comments();
        // After the cancelled reply, the new entry is a top-level comment with root 0.
        assertEquals(0, all.get(all.size() - 1).root);
    }

    @Test
    public void aCancelledReplyInTheThreadAnswersItsHead() {
        User first = server.state().createUser("13800003101", "123456");
        first.nickname = "小明";
        User second = server.state().createUser("13800003102", "123456");
        second.nickname = "小红";
        CommentRoutes comments = server.area(CommentRoutes.class);
        CommentRoutes.Comment top = comments.addComment(first, "article", 1, "新书到了");
        comments.addReply(second, "article", top.id, "借到了");
        loginNewUser("13800003103");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PingLunDetailsActivity.class)
                .putExtra("cid", String.valueOf(top.id));
        PingLunDetailsActivity thread = Robolectric.buildActivity(PingLunDetailsActivity.class, intent).setup().get();
        rows(thread, 1).getView(0, null, null).findViewById(R.id.m_home_like).performClick();
        assertTrue(thread.findViewById(R.id.m_edit).isFocused() && keyboardShown());
        thread.findViewById(R.id.m_cancle_tx).performClick();
        assertFalse(keyboardShown());

        thread.findViewById(R.id.m_no).performClick();
        send(thread, "有几本");
        // This waits for the thread to show two replies before the server is inspected.
        rows(thread, 2);
        List<CommentRoutes.Comment> all = comments.comments();
        // In the thread, a send with no chosen target answers the head comment, so p_nickname is
        // the head's author.
        assertEquals("小明", all.get(all.size() - 1).p_nickname);
    }

    @Test
    public void aCommentAfterLoadingMoreShowsTheFirstPage() {
        CommentRoutes comments = server.area(CommentRoutes.class);
        User reader = server.state().createUser("13800003111", "123456");
        // Eleven comments are one more than the first page, which rows(list, 10) shows holds ten.
        for (int i = 1; i <= 11; i++) {
            comments.addComment(reader, "article", 5, "第" + i + "条");
        }
        loginNewUser("13800003112");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PingLunListActivity.class).putExtra("cid", "5");
        PingLunListActivity list = Robolectric.buildActivity(PingLunListActivity.class, intent).setup().get();
        rows(list, 10);
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadMore();
        rows(list, 11);

        // After sending, the list reloads from the first page. Twelve comments exist, ten rows are
        // shown, and the newest comment sits at the top.
        send(list, "新来的评论");
        waitUntil(() -> comments.count("article", 5) == 12);
        ListAdapter rows = rows((ListView) list.findViewById(R.id.m_list));
        assertEquals(10, rows.getCount());
        assertTrue(texts(rows.getView(0, null, null)).contains("新来的评论"));
    }

    @Test
    public void emptyCommentIsNotSent() {
        loginNewUser("13800003061");
        MyWebActivity web = open("6");
        web.findViewById(R.id.m_edt).performClick();
        // A comment of only spaces counts as empty and is refused without a request.
        send(web, "   ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先输入内容", latestToastText());
        assertEquals(0, server.area(CommentRoutes.class).count("article", 6));
    }

    @Test
    public void sharesAnArticle() {
        User user = loginNewUser("13800003071");
        MyWebActivity web = open(0);
        // m_right shares the page. A logged-in user's first share of the day is paid in coins.
        web.findViewById(R.id.m_right).performClick();
        waitForToast("分享成功，金币+" + RewardRoutes.SHARE_MONEY);
        assertEquals(RewardRoutes.SHARE_MONEY, server.state().coins(user.id));
        assertTrue(server.state().doneToday(user.id, "share"));
        // The share is recorded against article 10, the one opened from row 0.
        assertEquals(1, server.area(RewardRoutes.class).shareCount(1, "10"));
    }

    @Test
    public void shareRewardOnlyOnceADayAndNotForVisitors() throws Exception {
        // With no one logged in, the share sends nothing and no share is recorded.
        open("4").findViewById(R.id.m_right).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.area(RewardRoutes.class).shareCount(1, "4"));

        User user = loginNewUser("13800003081");
        // The share reward is marked as already earned today. The share is still recorded, but the
        // toast carries no coins and the balance stays at zero.
        server.state().firstToday(user.id, "share");
        open("4").findViewById(R.id.m_right).performClick();
        waitForToast("分享成功");
        assertEquals(1, server.area(RewardRoutes.class).shareCount(1, "4"));
        assertEquals(0, server.state().coins(user.id));
    }
}
