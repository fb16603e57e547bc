/*
 * Checks rules behind the video screens. Each test opens the screen it needs straight from an
 * Intent. The cases covered: a video under review stays hidden until approved, the watch reward is
 * paid once a day and only while the screen is resumed, a visitor gets no reward and must log in,
 * blank and unknown-video requests are refused, and reply mode, the keyboard and paging work in
 * the comment screens. Only the player manager is reset before each test, and the server keeps its
 * state. open, popup, commentList and keyboardShown are the shared helpers. Data is seeded through
 * server.area and server.state and read back to see what the app sent.
 */
package com.velrerio.gala.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.R;
import com.velrerio.gala.home.avtivity.SearchResultActivity;

import galaserver.CommentRoutes;
import galaserver.User;
import galaserver.VideoRoutes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** The rules behind watching and finding videos: review, the daily reward, the login checks. */
public class VideoRulesTest extends GalaTestSupport {

    @Before
    public void resetPlayer() {
        // The server is not restarted here, so each test logs in or creates users under its own
        // phone numbers.
        ReflectionHelpers.setStaticField(VideoViewManager.class, "sInstance", null);
    }

    private static VideoDetailsActivity open(String cid) {
        // cid carries the video id as a string. setup() runs the screen up to resumed, which
        // starts its loading and its watch countdown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("cid", cid);
        return Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
    }

    private static PopupWindow popup() {
        // Returns the latest PopupWindow the application has shown, or null when none has been
        // shown. The watch reward appears in one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aVideoUnderReviewIsNotFoundUntilApproved() {
        // A new video is added without is_check set, so at first a search for its words shows the
        // empty view.
        VideoRoutes.Video video = server.area(VideoRoutes.class).add(server.state().createUser("13800002001", "123456"),
                "待审核的街头采访", "<p>简介</p>", "http://api.gala.example/static/p.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("key", "街头采访").putExtra("type", "2");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        waitUntil(() -> result.findViewById(R.id.m_empty).getVisibility() == View.VISIBLE);

        // Setting is_check on the server's record approves the video. Typing a new key then
        // searches again, and the result list appears.
        video.is_check = 1;
        ((EditText) result.findViewById(R.id.m_seek_edt)).setText("街头");
        waitUntil(() -> result.findViewById(R.id.m_List_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theWatchRewardIsPaidOnceADay() throws Exception {
        User user = loginNewUser("13800002002");
        // Ten seconds on video 2 pay the day's reward and show the popup.
        open("2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> popup() != null);
        PopupWindow first = popup();

        // A second video on the same day runs its own countdown. The popup must still be the first
        // one, and the coins must stay at a single LOOK_MONEY.
        open("3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The sleep gives a background reply time to arrive, and idle() then runs whatever it
        // posted, so a late second popup would be caught.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, popup());
        assertEquals(VideoRoutes.LOOK_MONEY, server.state().coins(user.id));
    }

    @Test
    public void aVisitorWatchesWithoutRewardAndMustLogInToCollectOrComment() throws Exception {
        // No one is logged in, so the screen is watched as a visitor.
        VideoDetailsActivity details = open("5");
        waitUntil(() -> ((TextView) details.findViewById(R.id.m_title)).getText().toString().equals("阳台种菜入门"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(popup());

        // As a visitor, collecting opens a dialog asking the user to log in. Opening the input bar
        // leaves m_yes hidden.
        details.findViewById(R.id.m_collect).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("你还没有登录"));
        details.findViewById(R.id.m_edt).performClick();
        assertEquals(View.GONE, details.findViewById(R.id.m_yes).getVisibility());
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        loginNewUser("13800002003");
        VideoDetailsActivity details = open("6");
        details.findViewById(R.id.m_edt).performClick();
        ((EditText) details.findViewById(R.id.m_edit)).setText("   ");
        // Spaces alone count as empty: a toast asks for content, and nothing reaches the server
        // for video 6.
        details.findViewById(R.id.m_commint_tx).performClick();
        assertEquals("请先输入内容", latestToastText());
        assertEquals(0, server.area(CommentRoutes.class).count("video", 6));
    }

    @Test
    public void aCommentAfterAReplyIsNotAReply() {
        CommentRoutes comments = server.area(CommentRoutes.class);
        // Another user's comment on video 1, which this test replies to.
        comments.addComment(server.state().createUser("13800002004", "123456"), "video", 1, "好看");
        loginNewUser("13800002005");
        VideoListPingActivity screen = commentList("1");
        ListView list = (ListView) screen.findViewById(R.id.m_list);
        // The header offset reaches the first comment row, and its m_home_like starts a reply.
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.m_home_like).performClick();
        ((EditText) screen.findViewById(R.id.m_edit)).setText("同感");
        screen.findViewById(R.id.m_commint_tx).performClick();
        // Two comments now exist: the original and the reply.
        waitUntil(() -> comments.count("video", 1) == 2);

        // m_no leaves reply mode. The next send is expected to store root 0, not a second reply.
        screen.findViewById(R.id.m_no).performClick();
        ((EditText) screen.findViewById(R.id.m_edit)).setText("周末带爸妈再来看");
        screen.findViewById(R.id.m_commint_tx).performClick();
        waitUntil(() -> comments.count("video", 1) == 3);
        List<CommentRoutes.Comment> all = comments.comments();
        assertEquals(0, all.get(all.size() - 1).root);
    }

    @Test
    public void theWatchCountdownRunsOnlyOnScreen() {
        User user = loginNewUser("13800002006");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("cid", "4");
        ActivityController<VideoDetailsActivity> screen = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup();
        // Pausing straight after setup means the ten seconds pass off screen, and no coins may be
        // paid.
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> true);
        assertEquals(0, server.state().coins(user.id));

        // Once the screen is resumed, another ten seconds finish the countdown and pay LOOK_MONEY.
        screen.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> server.state().coins(user.id) == VideoRoutes.LOOK_MONEY);
    }

    /** Replying to a comment, cancelling, then writing from the bottom bar comments on the video. */
    @Test
    public void theCommentBarShowsTheKeyboardAndComments() {
        CommentRoutes comments = server.area(CommentRoutes.class);
        comments.addComment(server.state().createUser("13800002007", "123456"), "video", 2, "清晰");
        loginNewUser("13800002008");
        VideoListPingActivity screen = commentList("2");
        ListView list = (ListView) screen.findViewById(R.id.m_list);
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.m_home_like).performClick();
        // The reply tap shows the soft keyboard. m_cancle_tx hides it, and m_no shows it again for
        // a plain comment.
        assertTrue(keyboardShown(screen));
        screen.findViewById(R.id.m_cancle_tx).performClick();
        assertFalse(keyboardShown(screen));
        screen.findViewById(R.id.m_no).performClick();
        assertTrue(keyboardShown(screen));
        ((EditText) screen.findViewById(R.id.m_edit)).setText("画面很稳");
        screen.findViewById(R.id.m_commint_tx).performClick();
        waitUntil(() -> comments.count("video", 2) == 2);
        List<CommentRoutes.Comment> all = comments.comments();
        assertEquals(0, all.get(all.size() - 1).root);
        // Sending hides the keyboard again.
        assertFalse(keyboardShown(screen));
    }

    @Test
    public void aCommentAfterLoadingMoreShowsTheFirstPageAgain() {
        CommentRoutes comments = server.area(CommentRoutes.class);
        User other = server.state().createUser("13800002009", "123456");
        // Eleven comments make two pages of ten, and the second page holds one.
        for (int i = 1; i <= 11; i++) {
            comments.addComment(other, "video", 3, "第" + i + "条");
        }
        loginNewUser("13800002010");
        VideoListPingActivity screen = commentList("3");
        ListView list = (ListView) screen.findViewById(R.id.m_list);
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Load-more brings all eleven comments onto the screen.
        waitUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() == 11);
        ((EditText) screen.findViewById(R.id.m_edit)).setText("最新一条");
        screen.findViewById(R.id.m_commint_tx).performClick();
        waitUntil(() -> comments.count("video", 3) == 12);
        // After sending, the list is loaded again from page one, so ten rows show with the new
        // comment first, although twelve exist.
        assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount());
        assertTrue(texts(list.getAdapter().getView(list.getHeaderViewsCount(), null, list)).contains("最新一条"));
    }

    /** Replying to a reply, cancelling, then writing from the bottom bar answers the thread's comment. */
    @Test
    public void theThreadsBottomBarAnswersItsComment() {
        CommentRoutes comments = server.area(CommentRoutes.class);
        User author = server.state().createUser("13800002011", "123456");
        // Nicknames let the last check tell which comment the new reply answers.
        author.nickname = "阿青";
        User other = server.state().createUser("13800002012", "123456");
        other.nickname = "阿木";
        CommentRoutes.Comment head = comments.addComment(author, "video", 4, "好风景");
        // The thread holds the head comment and one reply from the other user.
        comments.addReply(other, "video", head.id, "同意");
        loginNewUser("13800002013");
        // The thread screen takes the head comment's id, as a string, in cid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPingDetailsActivity.class).putExtra("cid", "" + head.id);
        VideoPingDetailsActivity screen = Robolectric.buildActivity(VideoPingDetailsActivity.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.m_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.m_home_like).performClick();
        assertTrue(keyboardShown(screen));
        screen.findViewById(R.id.m_cancle_tx).performClick();
        // After cancelling the reply to a reply, m_no points the bar at the thread's head comment.
        // The new record's p_nickname is therefore the head's author.
        screen.findViewById(R.id.m_no).performClick();
        ((EditText) screen.findViewById(R.id.m_edit)).setText("真美");
        screen.findViewById(R.id.m_commint_tx).performClick();
        // Video 4 now has three records: the head, the first reply and the new one.
        waitUntil(() -> comments.count("video", 4) == 3);
        List<CommentRoutes.Comment> all = comments.comments();
        assertEquals("阿青", all.get(all.size() - 1).p_nickname);
    }

    /** The video's comment list, its first page loaded. */
    private static VideoListPingActivity commentList(String cid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListPingActivity.class).putExtra("cid", cid);
        VideoListPingActivity screen = Robolectric.buildActivity(VideoListPingActivity.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.m_list);
        // Waits until at least one comment row follows the headers.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        return screen;
    }

    private static boolean keyboardShown(Activity activity) {
        // Reads Robolectric's record of whether the soft keyboard is showing.
        return shadowOf((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    @Test
    public void anUnknownVideoIsRefused() {
        // There is no video with id 99, so the screen shows a toast saying the video does not
        // exist.
        open("99");
        waitUntil(() -> "视频不存在".equals(latestToastText()));
    }
}
