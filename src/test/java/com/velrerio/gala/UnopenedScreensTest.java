/*
 * Opens, by explicit Intent, the activities that no app screen starts, with the login state and
 * server data each one needs. Checks are made on the texts that GalaTestSupport.texts gathers in
 * layout order, on list rows built straight from the adapter, and on resources read through
 * Robolectric shadows. The video tests move the main looper's clock forward to run the watch
 * countdown and then wait for the server's coin count.
 */
package com.velrerio.gala;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrerio.gala.gala.activity.CeshiActivity;
import com.velrerio.gala.my.activity.BingDingEmailActivity;
import com.velrerio.gala.my.activity.ChangeEmailActivity;
import com.velrerio.gala.my.activity.CodeSaoActivity;
import com.velrerio.gala.my.activity.Main3Activity;
import com.velrerio.gala.my.activity.MyMessageDetailsActivity;
import com.velrerio.gala.video.activity.VideoTuiDetailsActivity;

import galaserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The screens no code of the app starts, each opened by its own Intent. */
public class UnopenedScreensTest extends GalaTestSupport {

    @Test
    public void ceshiListsTheRecommendedArticlesWithTheirCounts() {
        User reader = loginNewUser("13800004001");
        // The reader collects one item on the server before the screen opens, so the like icons of
        // the first two rows differ.
        server.state().collect(reader.id, 1, "10");
        CeshiActivity ceshi = open(CeshiActivity.class, new Intent());
        ListView list = ceshi.findViewById(R.id.m_live_list);
        waitUntil(() -> list.getAdapter() != null);
        // getView with a null convertView builds a new row, so these are the first row's texts in
        // layout order, whether or not the list has laid it out.
        assertEquals(asList("在家做一碗地道的葱油拌面", "吃货日记·2025-05-10", "1", "0"),
                texts(list.getAdapter().getView(0, null, list)));
        // Only the collected article shows the selected icon.
        assertEquals(R.mipmap.home_collect_select, likeIcon(list, 0));
        assertEquals(R.mipmap.home_collect, likeIcon(list, 1));
    }

    /**
     * Reads the resource that a new row's like view's background drawable was made from, through
     * Robolectric's drawable shadow.
     */
    private static int likeIcon(ListView list, int row) {
        View like = list.getAdapter().getView(row, null, list).findViewById(R.id.m_home_like);
        return shadowOf(like.getBackground()).getCreatedFromResId();
    }

    @Test
    public void changeEmailShowsItsTitle() {
        assertTrue(texts(open(ChangeEmailActivity.class, new Intent()).getWindow().getDecorView()).contains("更换邮箱"));
    }

    @Test
    public void bindEmailAsksForTheAddressAndGoesBack() {
        BingDingEmailActivity bind = open(BingDingEmailActivity.class, new Intent());
        assertTrue(texts(bind.getWindow().getDecorView()).contains("邮箱绑定"));
        assertEquals("请输入邮箱地址", ((TextView) bind.findViewById(R.id.m_pass)).getHint().toString());
        bind.findViewById(R.id.m_return).performClick();
        // The return button ends the activity instead of starting another one.
        assertTrue(bind.isFinishing());
    }

    /** Its base, the plain SwipeBackActivity, does not read @AhView: the layout is never set. */
    @Test
    public void codeSaoOpensEmpty() {
        CodeSaoActivity sao = open(CodeSaoActivity.class, new Intent());
        assertFalse(sao.isFinishing());
        // With no content view set, the decor view holds no visible TextView, so the list of texts
        // is empty.
        assertTrue(texts(sao.getWindow().getDecorView()).isEmpty());
    }

    @Test
    public void main3ShowsTheScanResult() {
        // The shopId extra is shown after the result label.
        Main3Activity result = open(Main3Activity.class, new Intent().putExtra("shopId", "shop-42"));
        assertTrue(texts(result.getWindow().getDecorView()).containsAll(asList("扫描结果页", "扫码结果：shop-42")));
    }

    @Test
    public void messageDetailsListsItsFourFixedMessages() {
        MyMessageDetailsActivity details = open(MyMessageDetailsActivity.class, new Intent());
        assertTrue(texts(details.getWindow().getDecorView()).contains("系统消息"));
        ListView list = (ListView) details.findViewById(R.id.m_List);
        // The count is fixed by the screen itself, and no server wait is needed.
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(texts(list.getAdapter().getView(0, null, list)).get(0).startsWith("活动今天"));
    }

    @Test
    public void videoTuiDetailsShowsTheVideoAndTheWatchRewardForOneSecond() {
        User user = loginNewUser("13800004002");
        VideoTuiDetailsActivity details = open(VideoTuiDetailsActivity.class, new Intent().putExtra("cid", "1"));
        // The video's title comes from the server, so the checks that follow wait for it first.
        waitUntil(() -> texts(details.getWindow().getDecorView()).contains("航拍城市夜景"));
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(asList("城市影像", "1281次观看")));

        // idleFor moves the looper's clock 20 s ahead, so the countdown's delayed messages run at
        // once; the reward request then goes out on its own thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20)); // the watch countdown
        // waitUntil keeps running the looper until the server has credited 20 coins and the reward
        // popup exists.
        waitUntil(() -> server.state().coins(user.id) == 20
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow reward = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(texts(reward.getContentView()).contains("金币+20"));
        // One more second on the clock closes the reward popup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(reward.isShowing());
    }

    @Test
    public void videoTuiDetailsCountsTheWatchOnlyOnScreen() {
        User user = loginNewUser("13800004003");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTuiDetailsActivity.class).putExtra("cid", "2");
        ActivityController<VideoTuiDetailsActivity> details = Robolectric.buildActivity(VideoTuiDetailsActivity.class, intent).setup();
        // Pausing before any time passes means the countdown must not run while the screen is off.
        details.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // An always-true condition still waits until no request is in flight, so the zero below is
        // not read before a late answer.
        waitUntil(() -> true);
        assertEquals(0, server.state().coins(user.id));

        // After resume the same 20 s counts, and the coins arrive.
        details.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitUntil(() -> server.state().coins(user.id) == 20);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass puts the component on the intent, so the activity sees an intent naming itself,
        // as Android would give it, with any extras kept.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
