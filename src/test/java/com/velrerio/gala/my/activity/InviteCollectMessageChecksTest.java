/*
 * Checks three edge rules on screens opened directly. First, uncollecting with nothing selected is
 * refused. Second, the apprentice list's sort label reflects the sort after the menu is toggled.
 * Third, only opening the replies tab marks a reply read. It reuses page from
 * InviteCollectMessageJobsTest to reach pager pages by index. It seeds the server with
 * collections, apprentices, messages and comments, and checks the server's state afterwards.
 */
package com.velrerio.gala.my.activity;

import static com.velrerio.gala.my.activity.InviteCollectMessageJobsTest.page;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.R;
import com.velrerio.gala.my.fragment.CollectFragment;

import galaserver.CommentRoutes;
import galaserver.MessageRoutes;
import galaserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * The rules: the sort label of apprentices names their order, nothing
 * selected to uncollect, and which listing marks which messages read.
 */
public class InviteCollectMessageChecksTest extends GalaTestSupport {

    @Test
    public void uncollectingWithNothingSelectedIsRefused() {
        // isManaging is static, so a value left by another test would carry over; it is reset
        // before the screen is built.
        ReflectionHelpers.setStaticField(CollectFragment.class, "isManaging", false);
        User user = loginNewUser("13900000031");
        // Collects item 4 in category 1, the category listed on page 0.
        server.state().collect(user.id, 1, "4");
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class)).setup().get();
        ListView list = page(collect, 0).findViewById(R.id.m_List);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        // This enters manage mode and asks to uncollect with no row selected. The right button of
        // the confirmation dialog then brings the refusal toast.
        collect.findViewById(R.id.m_right).performClick();
        page(collect, 0).findViewById(R.id.m_cancle).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zhy.toolsutils.R.id.tvBtnRight).performClick();
        assertEquals("请先选择要取消收藏的内容", latestToastText());
        // The single collection is still stored on the server.
        assertEquals(Arrays.asList("4"), server.state().collected(user.id, 1));
    }

    @Test
    public void theSortLabelNamesTheSortOfTheList() {
        User me = loginNewUser("13900000034");
        String[][] apprentices = {{"13900000035", "甲"}, {"13900000036", "乙"}};
        for (String[] apprentice : apprentices) {
            User user = server.state().createUser(apprentice[0], "123456");
            // Setting master makes each new user an apprentice of me.
            user.master = me.id;
            user.nickname = apprentice[1];
        }
        MyTudiActivity screen = Robolectric.buildActivity(MyTudiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyTudiActivity.class)).setup().get();
        View list = screen.findViewById(R.id.m_trader_list);
        // In the default sort 乙, the later of the two users, is listed first.
        waitUntil(() -> texts(list).indexOf("乙") == 0);
        screen.findViewById(R.id.m_aac).performClick();
        screen.findViewById(R.id.m_zao_click).performClick();
        // After m_zao_click is picked from the menu, 甲 comes first.
        waitUntil(() -> texts(list).indexOf("甲") == 0);

        // Opening and closing the menu goes back to the default sort, and the label says so.
        screen.findViewById(R.id.m_aac).performClick();
        screen.findViewById(R.id.m_aac).performClick();
        waitUntil(() -> texts(list).indexOf("乙") == 0);
        // The list order and the label agree again on the default sort.
        assertEquals("默认排序", text(screen, R.id.m_tougao_text));
    }

    @Test
    public void repliesStayUnreadUntilTheirTabIsOpened() {
        User me = loginNewUser("13900000032");
        User other = server.state().createUser("13900000033", "123456");
        MessageRoutes messages = server.area(MessageRoutes.class);
        messages.add(me.id, "system", "欢迎来到嘎啦");
        CommentRoutes comments = server.area(CommentRoutes.class);
        comments.addReply(other, "video", comments.addComment(me, "video", 1, "好看").id, "同感");

        MyMessageActivity screen = Robolectric.buildActivity(MyMessageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMessageActivity.class)).setup().get();
        waitUntil(() -> texts(page(screen, 0)).contains("欢迎来到嘎啦"));
        // Once the system page has loaded, one message, the reply, is still unread.
        assertEquals(1, messages.unreadCount(me.id));

        // Tapping the replies control on page 1 is what marks that message read.
        page(screen, 1).findViewById(R.id.m_huifu).performClick();
        waitUntil(() -> messages.unreadCount(me.id) == 0);
    }
}
