package com.velrerio.gala.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoViewManager;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** The rules behind watching and finding videos: review, the daily reward, the login checks. */
public class VideoRulesTest extends GalaTestSupport {

    @Before
    public void resetPlayer() {
        ReflectionHelpers.setStaticField(VideoViewManager.class, "sInstance", null);
    }

    private static VideoDetailsActivity open(String cid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class).putExtra("cid", cid);
        return Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aVideoUnderReviewIsNotFoundUntilApproved() {
        VideoRoutes.Video video = server.area(VideoRoutes.class).add(server.state().createUser("13800002001", "123456"),
                "待审核的街头采访", "<p>简介</p>", "http://api.gala.example/static/p.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("key", "街头采访").putExtra("type", "2");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        waitUntil(() -> result.findViewById(R.id.m_empty).getVisibility() == View.VISIBLE);

        video.is_check = 1;
        ((EditText) result.findViewById(R.id.m_seek_edt)).setText("街头");
        waitUntil(() -> result.findViewById(R.id.m_List_view).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theWatchRewardIsPaidOnceADay() throws Exception {
        User user = loginNewUser("13800002002");
        open("2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> popup() != null);
        PopupWindow first = popup();

        open("3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, popup());
        assertEquals(VideoRoutes.LOOK_MONEY, server.state().coins(user.id));
    }

    @Test
    public void aVisitorWatchesWithoutRewardAndMustLogInToCollectOrComment() throws Exception {
        VideoDetailsActivity details = open("5");
        waitUntil(() -> ((TextView) details.findViewById(R.id.m_title)).getText().toString().equals("阳台种菜入门"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(popup());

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
        details.findViewById(R.id.m_commint_tx).performClick();
        assertEquals("请先输入内容", latestToastText());
        assertEquals(0, server.area(CommentRoutes.class).count("video", 6));
    }

    @Test
    public void aCommentAfterAReplyIsNotAReply() {
        CommentRoutes comments = server.area(CommentRoutes.class);
        comments.addComment(server.state().createUser("13800002004", "123456"), "video", 1, "好看");
        loginNewUser("13800002005");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListPingActivity.class).putExtra("cid", "1");
        VideoListPingActivity screen = Robolectric.buildActivity(VideoListPingActivity.class, intent).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.m_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.m_home_like).performClick();
        ((EditText) screen.findViewById(R.id.m_edit)).setText("同感");
        screen.findViewById(R.id.m_commint_tx).performClick();
        waitUntil(() -> comments.count("video", 1) == 2);

        screen.findViewById(R.id.m_no).performClick();
        ((EditText) screen.findViewById(R.id.m_edit)).setText("周末带爸妈再来看");
        screen.findViewById(R.id.m_commint_tx).performClick();
        waitUntil(() -> comments.count("video", 1) == 3);
        List<CommentRoutes.Comment> all = comments.comments();
        assertEquals(0, all.get(all.size() - 1).root);
    }

    @Test
    public void anUnknownVideoIsRefused() {
        open("99");
        waitUntil(() -> "视频不存在".equals(latestToastText()));
    }
}
