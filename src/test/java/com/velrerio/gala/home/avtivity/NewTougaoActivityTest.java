/*
 * Drives article publishing against the local test server. NewTougaoActivity checks the title,
 * body and image, uploads the image with the token it fetched on opening, and starts
 * NewSelectActivity with the uploaded key in the "str" extra. Choosing a column there publishes
 * the article and opens NewSuccessActivity. The helpers open the screen with storage permission
 * granted, fill both fields, answer the image picker with a generated PNG, and find the user's
 * article in the server's state. Between validation taps the toast throttle must be reset, or the
 * later messages are never shown.
 */
package com.velrerio.gala.home.avtivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.gala.fragment.HomeFragment;
import com.velrerio.gala.view.UserInfoUtils;
import com.zhy.toolsutils.utils.hint.AhTost;

import galaserver.ArticleRoutes;
import galaserver.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Publishing an article, with its checks, its draft and its failures. */
public class NewTougaoActivityTest extends GalaTestSupport {

    @Test
    public void publishesAnArticleFromTheHomeTab() throws Exception {
        User user = loginNewUser("13800001701");
        // Marks the server-side user as verified, so the home tab's refresh stores "1" as the flag
        // the publish button checks.
        user.isRenzheng = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the home tab refreshes the real-name flag the publish button checks.
        main.findViewById(R.id.m_hoem_click).performClick();
        // Also waits for a non-empty stored link, so the publish tap only happens after the home
        // refresh has answered.
        waitUntil(() -> UserInfoUtils.getIsRenzheng(main).equals("1") && !UserInfoUtils.getQiniuLink(main).isEmpty());
        fragment(main, HomeFragment.class).getView().findViewById(R.id.m_publish).performClick();
        NewTougaoActivity tougao = next(main, NewTougaoActivity.class);
        // The upload needs the token the screen asks for when it opens.
        waitUntil(() -> ReflectionHelpers.getField(tougao, "token") != null);

        fill(tougao, "社区菜园丰收了", "今年的番茄和黄瓜长势很好。");
        pickImage(tougao);
        // Clears intents started earlier, so the peek below can only see what the publish tap
        // starts.
        shadowOf(tougao).clearNextStartedActivities();
        tougao.findViewById(R.id.m_right).performClick();
        waitUntil(() -> shadowOf(tougao).peekNextStartedActivity() != null);
        NewSelectActivity select = next(tougao, NewSelectActivity.class);
        waitUntil(() -> texts(select.getWindow().getDecorView()).contains("美食"));
        RecyclerView columns = (RecyclerView) select.findViewById(R.id.m_recyview);
        // The second column row; the assertion on cid below shows it publishes as column 2.
        columns.getChildAt(1).performClick();
        select.findViewById(R.id.m_right).performClick();
        // The select screen finishes once publishing is done, and only then is the success screen
        // started.
        waitUntil(select::isFinishing);
        NewSuccessActivity success = next(select, NewSuccessActivity.class);

        assertTrue(texts(success.getWindow().getDecorView()).contains("提交成功，请等待审核"));
        ArticleRoutes.Article article = published(user);
        assertEquals("社区菜园丰收了", article.article_title);
        assertEquals(2, article.cid);
        // A new article starts unreviewed, which matches the success text about waiting for
        // review.
        assertEquals(0, article.is_pass);
        String link = "http://127.0.0.1:" + server.port() + "/file/";
        assertTrue(article.article_thumb.startsWith(link + "galawang/"));
        assertNotNull(server.state().file(article.article_thumb.substring(link.length())));
        assertTrue(article.content.contains("今年的番茄和黄瓜长势很好。"));
    }

    @Test
    public void titleBodyAndAnImageAreRequired() throws Exception {
        User user = loginNewUser("13800001702");
        NewTougaoActivity tougao = open();
        tougao.findViewById(R.id.m_right).performClick();
        // Each tap stops at the first missing piece, checked in the order title, body, image.
        assertEquals("请输入咨询标题", latestToastText());
        fill(tougao, "标题", "");
        // Without this reset, the next toast would come within 2 s, be dropped, and
        // latestToastText would still return the previous message.
        afterToastPause();
        tougao.findViewById(R.id.m_right).performClick();
        assertEquals("请输入咨询正文", latestToastText());
        fill(tougao, "标题", "正文");
        afterToastPause();
        tougao.findViewById(R.id.m_right).performClick();
        assertEquals("请添加图片", latestToastText());
        // All three taps failed validation, so nothing was started and no article reached the
        // server.
        assertNull(shadowOf(tougao).getNextStartedActivity());
        assertNull(published(user));
    }

    @Test
    public void keepsTheDraftBetweenVisitsAndPublishesIt() throws Exception {
        loginNewUser("13800001703");
        NewTougaoActivity first = open();
        fill(first, "草稿标题", "草稿正文");
        pickImage(first);
        // Leaving with the return button keeps title, body and image as a draft; the second open
        // shows they are restored.
        first.findViewById(R.id.m_return).performClick();
        assertTrue(first.isFinishing());

        NewTougaoActivity again = open();
        assertEquals("草稿标题", ((EditText) again.findViewById(R.id.m_seek_edt)).getText().toString());
        assertEquals("草稿正文", ((EditText) again.findViewById(R.id.m_seek_content)).getText().toString());
        RecyclerView grid = (RecyclerView) again.findViewById(R.id.recycler);
        assertEquals(2, grid.getAdapter().getItemCount()); // the image and the add cell
        shadowOf(again).clearNextStartedActivities();
        again.findViewById(R.id.m_right).performClick();
        waitUntil(() -> shadowOf(again).peekNextStartedActivity() != null);
        Intent select = shadowOf(again).getNextStartedActivity();
        assertEquals("草稿标题", select.getStringExtra("title"));
        // Publishing the restored draft uploads its image, and the key starts with the same
        // "galawang/" prefix as a fresh pick.
        assertTrue(select.getStringExtra("str").startsWith("galawang/"));
    }

    @Test
    public void publishingAgainSendsOnlyTheNewLinks() throws Exception {
        loginNewUser("13800001706");
        NewTougaoActivity tougao = open();
        fill(tougao, "标题", "正文");
        pickImage(tougao);
        // Publishes twice from the same screen with one image. A comma in "str" would mean more
        // than one link was sent, so each publish must carry only its own upload.
        for (int i = 0; i < 2; i++) {
            shadowOf(tougao).clearNextStartedActivities();
            tougao.findViewById(R.id.m_right).performClick();
            waitUntil(() -> shadowOf(tougao).peekNextStartedActivity() != null);
            assertFalse(shadowOf(tougao).getNextStartedActivity().getStringExtra("str").contains(","));
        }
    }

    @Test
    public void staleLoginIsClearedAndTheUploadFails() throws Exception {
        User user = loginNewUser("13800001704");
        // Changing the server's token makes the client's stored login stale, so the screen's token
        // request clears it and the stored id becomes "-1".
        user.token = "replaced-elsewhere";
        NewTougaoActivity tougao = open();
        waitUntil(() -> UserInfoUtils.getId(tougao).equals("-1"));
        fill(tougao, "标题", "正文");
        pickImage(tougao);
        tougao.findViewById(R.id.m_right).performClick();
        // With no token, the upload fails with a toast and the select screen is never started.
        waitUntil(() -> "上传失败".equals(latestToastText()));
        assertNull(shadowOf(tougao).getNextStartedActivity());
    }

    @Test
    public void anArticleNeedsAColumn() {
        User user = loginNewUser("13800001705");
        // Opens the column screen directly with a link, title and body, without the upload step.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSelectActivity.class)
                .putExtra("str", "http://images.example/a.jpg").putExtra("title", "标题").putExtra("content", "正文");
        NewSelectActivity select = Robolectric.buildActivity(NewSelectActivity.class, intent).setup().get();
        waitUntil(() -> texts(select.getWindow().getDecorView()).contains("美食"));
        // Confirms without choosing a column, so the screen must stay open and nothing is
        // published.
        select.findViewById(R.id.m_right).performClick();
        waitUntil(() -> "请选择栏目".equals(latestToastText()));
        assertFalse(select.isFinishing());
        assertNull(published(user));
    }

    private static NewTougaoActivity open() {
        // Grants storage permission before the activity is built, so it is already held when the
        // screen is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        NewTougaoActivity tougao = Robolectric.buildActivity(NewTougaoActivity.class).setup().get();
        // Returns once either the upload token arrived or the stale login was cleared, so this one
        // helper also serves the test in which no token ever comes.
        waitUntil(() -> ReflectionHelpers.getField(tougao, "token") != null || UserInfoUtils.getId(tougao).equals("-1"));
        return tougao;
    }

    /** AhTost drops a toast within 2 s (real time) of the one before. */
    private static void afterToastPause() {
        // A lastTime of zero makes the next toast look far more than 2 s after the one before.
        ReflectionHelpers.setStaticField(AhTost.class, "lastTime", 0L);
    }

    private static void fill(Activity activity, String title, String body) {
        ((EditText) activity.findViewById(R.id.m_seek_edt)).setText(title);
        ((EditText) activity.findViewById(R.id.m_seek_content)).setText(body);
    }

    /** Taps the grid's add cell, then 从相册选择, and answers the picker with a small PNG. */
    private static void pickImage(Activity activity) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // The add cell is always the grid's last child, after any picked images; one image plus
        // the add cell gives 2.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindows_Photo).performClick();
        File png = new File(activity.getCacheDir(), "garden.png");
        // Writes an 8×6 RGB PNG into the cache directory, so the file exists before its URI is
        // handed back.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // Checks the picker was a GET_CONTENT request, then returns the PNG's file URI to the
        // activity as an OK result.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** The user's latest article on the server, or null. */
    private static ArticleRoutes.Article published(User user) {
        ArticleRoutes.Article mine = null;
        // Keeps overwriting on each match, so the last of the user's articles in the server list
        // wins; null when there is none.
        for (ArticleRoutes.Article article : server.area(ArticleRoutes.class).articles()) {
            if (article.uid.equals(user.id)) {
                mine = article;
            }
        }
        return mine;
    }
}
