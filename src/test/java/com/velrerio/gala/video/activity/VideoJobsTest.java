/*
 * Runs the app's video screens from the started MainActivity: the feed with its featured row,
 * filters, paging and adverts; the topic list; a failed load-more that is retried; and the details
 * screen with its watch reward, collecting, sharing and comments. Before every test the server is
 * restarted and the player manager's static instance is cleared. videoTab, row, titles and watch
 * wrap the feed's ListView and skip its header rows, so item index 0 is the first video or advert.
 * publishApproved adds approved videos to push the lists past a page. Each check pairs what a
 * screen shows with the counts and coins the server records.
 */
package com.velrerio.gala.video.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.gala.fragment.VideoFragment;
import com.velrerio.gala.view.CacheIjkVideoView;

import galaserver.CommentRoutes;
import galaserver.MessageRoutes;
import galaserver.RewardRoutes;
import galaserver.User;
import galaserver.VideoRoutes;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The video tab, the topic, watching a video and its comments, from the app's start. */
public class VideoJobsTest extends GalaTestSupport {

    /** Each test on the seed's videos, with no player left playing. */
    @Before
    public void freshServerAndPlayer() throws Exception {
        // Restarting the server drops whatever earlier tests added, so feed order and counts start
        // from the seeded videos.
        stopServer();
        startServer();
        // Clearing VideoViewManager's static sInstance field means a new manager is created on
        // next use, with no video view from an earlier test still held.
        ReflectionHelpers.setStaticField(VideoViewManager.class, "sInstance", null);
    }

    /** The video tab of the started app, its feed loaded. */
    private static View videoTab(MainActivity main) {
        main.findViewById(R.id.m_video_click).performClick();
        View tab = fragment(main, VideoFragment.class).getView();
        ListView list = tab.findViewById(R.id.m_list);
        // The feed has header rows before its items. The wait ends once at least one item row
        // follows them.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        return tab;
    }

    private static View row(ListView list, int i) {
        // Offsets by the header count so that i counts items only. Each call builds a fresh row
        // from the adapter rather than reading one on screen.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    /** The rows' titles: a video's title or an advert's. */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount() - list.getHeaderViewsCount(); i++) {
            View row = row(list, i);
            // Advert rows show go_guanggao and keep their title in m_title_ap. Video rows use
            // m_title.
            boolean advert = row.findViewById(R.id.go_guanggao).getVisibility() == View.VISIBLE;
            titles.add(((TextView) row.findViewById(advert ? R.id.m_title_ap : R.id.m_title)).getText().toString());
        }
        return titles;
    }

    /** Opens the details of the feed's row i. */
    private static VideoDetailsActivity watch(MainActivity main, ListView list, int i) {
        // On an item row, go_zhuanti opens the details screen. On the featured header, the same id
        // opens the topic, as browsesTheTopic shows.
        row(list, i).findViewById(R.id.go_zhuanti).performClick();
        VideoDetailsActivity details = next(main, VideoDetailsActivity.class);
        // The title stays empty until the video's details have arrived.
        waitUntil(() -> !((TextView) details.findViewById(R.id.m_title)).getText().toString().isEmpty());
        return details;
    }

    /**
     * Adds count videos named 新视频1 to 新视频count and sets is_check to 1 on each. The rules test
     * shows that this flag is what lets a video be found.
     */
    private static void publishApproved(int count) {
        User author = server.state().createUser("13900000000", "123456");
        for (int i = 1; i <= count; i++) {
            server.area(VideoRoutes.class).add(author, "新视频" + i, "<p>简介</p>", "http://api.gala.example/static/n.mp4").is_check = 1;
        }
    }

    @Test
    public void browsesTheVideoFeed() {
        User user = loginNewUser("13800001001");
        // Gives this user one unread system message, which the message icon checked at the end
        // reflects.
        server.area(MessageRoutes.class).add(user.id, "system", "欢迎");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = videoTab(main);
        ListView list = tab.findViewById(R.id.m_list);
        // The list's parent is the SmartRefreshLayout that drives both refresh and load-more.
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();

        // The featured video heads the list; the others follow, most watched first, an advert after every third.
        View featured = list.getAdapter().getView(1, null, list);
        // Adapter positions 1 and 2 are header rows: the featured video here and the filter bar
        // used below.
        assertTrue(texts(featured).containsAll(Arrays.asList("航拍城市夜景", "1280次观看", "03:12")));
        assertEquals(Arrays.asList("老街早点铺的一天", "三分钟学会手冲咖啡", "沿河绿道骑行实拍", "夏日饮品第二杯半价", "古镇雨天漫步", "阳台种菜入门"),
                titles(list));
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("990次观看", "吃货日记·2025-05-04", "33", "15", "04:05")));

        View filters = list.getAdapter().getView(2, null, list);
        // Each filter tap reloads the feed. The wait on the first title shows the new order has
        // arrived before the whole list is compared.
        filters.findViewById(R.id.m_all).performClick();
        waitUntil(() -> titles(list).get(0).equals("三分钟学会手冲咖啡"));
        filters.findViewById(R.id.m_time_cx).performClick();
        waitUntil(() -> titles(list).get(0).equals("古镇雨天漫步"));
        assertEquals(Arrays.asList("古镇雨天漫步", "阳台种菜入门", "老街早点铺的一天", "夏日饮品第二杯半价", "沿河绿道骑行实拍", "三分钟学会手冲咖啡"),
                titles(list));

        // Eight more videos: the first page holds ten with three adverts, the next the last three.
        publishApproved(8);
        refresh.autoRefresh();
        // 5 seeded videos + 8 new = 13 videos. The first page holds ten of them with three
        // adverts, giving 13 rows.
        waitUntil(() -> titles(list).size() == 13);
        // Moves the main looper's clock on by one second between the refresh and the load-more, so
        // work the refresh layout posted with a delay has run first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoLoadMore();
        // The second page adds four rows, the three remaining videos and one advert, for 17 in
        // all.
        waitUntil(() -> titles(list).size() == 17);
        assertEquals(Arrays.asList("老街早点铺的一天", "沿河绿道骑行实拍", "周末亲子手作课报名中", "三分钟学会手冲咖啡"), titles(list).subList(13, 17));

        // Back on the tab (the first tap asked before the tab listened), the icon shows the unread message.
        main.findViewById(R.id.m_video_click).performClick();
        // The icon is checked by the resource it was created from. The wait holds until the unread
        // check has answered.
        ImageView message = tab.findViewById(R.id.m_message);
        waitUntil(() -> shadowOf(message.getDrawable()).getCreatedFromResId() == R.mipmap.message_red);

        // After the refresh, the first item is the last video added.
        VideoDetailsActivity details = watch(main, list, 0);
        assertEquals("新视频8", ((TextView) details.findViewById(R.id.m_title)).getText().toString());
    }

    @Test
    public void browsesTheTopic() {
        // Six more videos make the topic twelve long, which is more than one page of ten.
        publishApproved(6);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView feed = videoTab(main).findViewById(R.id.m_list);
        // Position 1 is the featured header, and its go_zhuanti opens the topic screen.
        feed.getAdapter().getView(1, null, feed).findViewById(R.id.go_zhuanti).performClick();
        ZhuangtiActivity topic = next(main, ZhuangtiActivity.class);
        ListView list = topic.findViewById(R.id.m_list);
        waitUntil(() -> list.getAdapter() != null && titles(list).size() == 10);

        // All twelve videos, the featured one too: most watched first, then by time, ten a page.
        assertEquals(Arrays.asList("航拍城市夜景", "老街早点铺的一天", "三分钟学会手冲咖啡"), titles(list).subList(0, 3));
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        // Load-more appends the last two videos, giving twelve.
        waitUntil(() -> titles(list).size() == 12);
        assertEquals(Arrays.asList("新视频5", "新视频6"), titles(list).subList(10, 12));
        // Sorting by time loads from the first page again, so the list drops back to ten, with the
        // last-added video first.
        topic.findViewById(R.id.m_time_cx).performClick();
        waitUntil(() -> titles(list).get(0).equals("新视频6"));
        assertEquals(10, titles(list).size());

        row(list, 0).findViewById(R.id.go_zhuanti).performClick();
        VideoDetailsActivity details = next(topic, VideoDetailsActivity.class);
        waitUntil(() -> ((TextView) details.findViewById(R.id.m_title)).getText().toString().equals("新视频6"));
    }

    @Test
    public void aFailedLoadMoreOfTheTopicIsAskedForAgain() {
        publishApproved(6);
        ZhuangtiActivity topic = Robolectric.buildActivity(ZhuangtiActivity.class).setup().get();
        ListView list = topic.findViewById(R.id.m_list);
        waitUntil(() -> list.getAdapter() != null && titles(list).size() == 10);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // Nothing listens on port 1 of the loopback address, so the load-more request fails. That
        // failure shows the app reads this property when it makes a request.
        System.setProperty("gala.server", "127.0.0.1:1"); // no server answers
        try {
            refresh.autoLoadMore();
            // This wait's condition is already true. It sits here so the failing request is
            // handled while the bad address is still set.
            waitUntil(() -> true);
        } finally {
            // finally restores the real port even if load-more throws, so later requests and later
            // tests reach the server.
            System.setProperty("gala.server", "127.0.0.1:" + server.port());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After the failure, a second load-more must ask again and add the two remaining videos.
        refresh.autoLoadMore();
        waitUntil(() -> titles(list).size() == 12);
        assertEquals(Arrays.asList("新视频5", "新视频6"), titles(list).subList(10, 12));
    }

    @Test
    public void watchesCollectsAndSharesAVideo() {
        User user = loginNewUser("13800001003");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoDetailsActivity details = watch(main, (ListView) videoTab(main).findViewById(R.id.m_list), 0);

        assertTrue(texts(details.getWindow().getDecorView()).containsAll(Arrays.asList("老街早点铺的一天", "991次观看", "33", "15",
                "吃货日记", "2025-05-04")));
        assertEquals("从凌晨四点的和面开始。", ((TextView) details.findViewById(R.id.m_content)).getText().toString().trim());
        // Opening the details counts a view: the feed showed 990, and the server now holds 991.
        assertEquals(991, server.area(VideoRoutes.class).video(4).read_num);
        CacheIjkVideoView player = details.findViewById(R.id.video_player);
        // The player's private mUrl, read by reflection, points at a file on the same host and
        // port as the API.
        assertEquals("http://127.0.0.1:" + server.port() + "/static/v4.mp4", ReflectionHelpers.getField(player, "mUrl"));
        assertTrue(player.isPlaying());
        ListView others = details.findViewById(R.id.m_list_tui);
        // The recommendation list below the video holds four other videos, the featured one among
        // them.
        assertEquals(4, others.getAdapter().getCount());
        assertTrue(texts(others.getAdapter().getView(0, null, others)).contains("航拍城市夜景"));

        // Ten seconds of watching earn the day's reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Ten seconds on the main looper's clock complete the countdown. After that the server
        // holds exactly LOOK_MONEY for this user, and a popup shows the reward.
        waitUntil(() -> server.state().coins(user.id) == VideoRoutes.LOOK_MONEY);
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("金币+20", ((TextView) popup.getContentView().findViewById(R.id.m_jinbi_num)).getText().toString());
        // The advert image starts a page, passing the advert's address in the url extra.
        details.findViewById(R.id.m_ad_img).performClick();
        assertTrue(shadowOf(details).getNextStartedActivity().getStringExtra("url").endsWith("/page/ad1"));

        TextView collects = details.findViewById(R.id.m_collect_num);
        // Collecting raises the count from 33 to 34, and the server then records this video as
        // collected by the user.
        details.findViewById(R.id.m_collect).performClick();
        waitUntil(() -> collects.getText().toString().equals("34"));
        assertEquals("收藏成功", latestToastText());
        assertTrue(server.state().isCollected(user.id, 2, "4"));
        // The clock moves on 1.1 s before the second tap. That tap undoes the collect, taking the
        // count from 34 back to 33.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        details.findViewById(R.id.m_collect).performClick();
        waitUntil(() -> collects.getText().toString().equals("33"));

        // Shared: counted, and the day's share reward paid (AhTost keeps the toast back within 2 s of the last).
        details.findViewById(R.id.m_share).performClick();
        // The share is counted under the same keys the collect check used.
        waitUntil(() -> server.area(RewardRoutes.class).shareCount(2, "4") == 1);
        // The coins are the watch reward plus the share reward. Collecting pays nothing.
        assertEquals(VideoRoutes.LOOK_MONEY + RewardRoutes.SHARE_MONEY, server.state().coins(user.id));
    }

    @Test
    public void commentsOnAVideoAndReplies() {
        User user = loginNewUser("13800001004");
        // The nickname set here is the one the comment rows show below.
        user.nickname = "小明";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoDetailsActivity details = watch(main, (ListView) videoTab(main).findViewById(R.id.m_list), 0);

        // m_edt opens the input bar that holds m_edit and the send button.
        details.findViewById(R.id.m_edt).performClick();
        ((EditText) details.findViewById(R.id.m_edit)).setText("拍得真好");
        details.findViewById(R.id.m_commint_tx).performClick();
        TextView count = details.findViewById(R.id.m_pinglun_num);
        // The comment count reaching 1 marks the server's reply to the new comment.
        waitUntil(() -> count.getText().toString().equals("1"));
        ListView preview = details.findViewById(R.id.m_list_ping);
        assertTrue(texts(preview.getAdapter().getView(0, null, preview)).containsAll(Arrays.asList("小明", "拍得真好")));

        details.findViewById(R.id.m_pinglun).performClick();
        VideoListPingActivity comments = next(details, VideoListPingActivity.class);
        ListView list = (ListView) comments.findViewById(R.id.m_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        // m_home_like on a comment row starts a reply to that comment. The row's reply count
        // afterwards shows the reply was attached.
        row(list, 0).findViewById(R.id.m_home_like).performClick();
        ((EditText) comments.findViewById(R.id.m_edit)).setText("同感");
        comments.findViewById(R.id.m_commint_tx).performClick();
        waitUntil(() -> texts(row(list, 0)).contains("共1条回复 >"));

        // Tapping the comment text opens its thread. Adapter position 1 holds the comment itself,
        // and the first reply row holds the reply.
        row(list, 0).findViewById(R.id.m_content_ping).performClick();
        VideoPingDetailsActivity thread = next(comments, VideoPingDetailsActivity.class);
        ListView replies = (ListView) thread.findViewById(R.id.m_list);
        waitUntil(() -> replies.getAdapter() != null && replies.getAdapter().getCount() > replies.getHeaderViewsCount());
        assertTrue(texts(replies.getAdapter().getView(1, null, replies)).contains("拍得真好"));
        assertTrue(texts(row(replies, 0)).containsAll(Arrays.asList("小明", "同感")));
        // The server counts a comment and its reply together, so video 4 has two.
        assertEquals(2, server.area(CommentRoutes.class).count("video", 4));
    }
}
