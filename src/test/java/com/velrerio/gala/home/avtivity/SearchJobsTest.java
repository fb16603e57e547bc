/*
 * Covers MySearchActivity and SearchResultActivity in their article ("1"), video ("2") and event
 * ("3") modes against the seeded test server. hotWords reads the tag grid once it has children,
 * and results reads the list adapter's rows after the header views. Each test then checks what the
 * screens show, plus the server's hot word lists, reset paging, or the retry view after a failed
 * request. The last test points the server address at a dead port and restores it afterwards.
 */
package com.velrerio.gala.home.avtivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velrerio.gala.GalaTestSupport;
import com.velrerio.gala.MainActivity;
import com.velrerio.gala.R;
import com.velrerio.gala.gala.fragment.VideoFragment;
import com.velrerio.gala.video.activity.VideoDetailsActivity;

import galaserver.ArticleRoutes;
import galaserver.SearchRoutes;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search from the home tab (articles) and from the video tab (videos). */
public class SearchJobsTest extends GalaTestSupport {

    /** The hot words shown as tags, once they arrived. */
    private static List<String> hotWords(MySearchActivity search) {
        ViewGroup tags = search.findViewById(R.id.m_hot_grid);
        // Tags are added only when the hot word answer arrives, so reading earlier would give an
        // empty list.
        waitUntil(() -> tags.getChildCount() > 0);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            words.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return words;
    }

    /** The results' titles, once the answer arrived. */
    private static List<String> results(SearchResultActivity result) {
        ListView list = (ListView) result.findViewById(R.id.m_List_view);
        List<String> titles = new ArrayList<>();
        // Adapter positions include header views, so counting starts after them. A null adapter
        // gives an empty list, which lets wait conditions poll before the first answer arrives.
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Builds a fresh row with no view to reuse and reads its title view.
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.m_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void searchesArticlesFromTheHomeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_go_search).performClick();
        MySearchActivity search = next(main, MySearchActivity.class);
        assertEquals(Arrays.asList("口袋公园", "小龙虾", "地铁"), hotWords(search));

        EditText input = search.findViewById(R.id.m_seek_edt);
        input.setText("夜");
        // Focus on the field, then Enter, submits the typed word as the search.
        shadowOf(search).setCurrentFocus(input);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        SearchResultActivity result = next(search, SearchResultActivity.class);
        // "夜" matches two seeded article titles, listed in the order the server returns them.
        waitUntil(() -> results(result).size() == 2);
        assertEquals(Arrays.asList("市图书馆延长夜间开放时间", "夜市小龙虾上市，这几家排队最长"), results(result));

        ListView list = (ListView) result.findViewById(R.id.m_List_view);
        // This position counts header views, as list click positions do, unlike the title indices
        // from results.
        list.performItemClick(null, 2, 0);
        assertEquals("6", shadowOf(result).getNextStartedActivity().getStringExtra("id"));
        // The word just searched is now first in the article hot word list.
        assertEquals("夜", server.area(SearchRoutes.class).hotWords("1").get(0));
    }

    @Test
    public void searchesVideosFromTheVideoTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.m_video_click).performClick();
        fragment(main, VideoFragment.class).getView().findViewById(R.id.m_go_search).performClick();
        MySearchActivity search = next(main, MySearchActivity.class);
        assertEquals(Arrays.asList("咖啡", "骑行", "夜景"), hotWords(search));

        ((ViewGroup) search.findViewById(R.id.m_hot_grid)).getChildAt(1).performClick();
        SearchResultActivity result = next(search, SearchResultActivity.class);
        waitUntil(() -> results(result).equals(Arrays.asList("沿河绿道骑行实拍")));
        ListView list = (ListView) result.findViewById(R.id.m_List_view);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertTrue(texts(row).containsAll(Arrays.asList("640次观看", "周末出行·2025-05-03")));
        row.findViewById(R.id.go_zhuanti).performClick();
        Intent details = shadowOf(result).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen is started with the clicked video's cid.
        assertEquals("3", details.getStringExtra("cid"));

        // Editing the words searches again. The list empties at once, so a layout before the answer comes
        // (the list moved down a pixel, say) must not fail.
        ((EditText) result.findViewById(R.id.m_seek_edt)).setText("夜景");
        list.layout(list.getLeft(), list.getTop() + 1, list.getRight(), list.getBottom() + 1);
        waitUntil(() -> results(result).equals(Arrays.asList("航拍城市夜景")));
        // Both searched words now come before the unsearched "咖啡" in the video hot word list.
        assertEquals(Arrays.asList("骑行", "夜景", "咖啡"), server.area(SearchRoutes.class).hotWords("2"));
    }

    @Test
    public void enterInTheVideoResultsSearchesVideos() {
        // An empty search lists every video and is not counted, so the hot words stay the seed's.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("key", "").putExtra("type", "2");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        waitUntil(() -> results(result).contains("沿河绿道骑行实拍"));
        List<String> videos = results(result);
        // Enter with the same empty key must search videos again, leaving the list just as it was
        // rather than switching to articles.
        result.findViewById(R.id.m_seek_edt).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> true);
        assertEquals(videos, results(result));
    }

    @Test
    public void searchingAgainAfterLoadingMoreStartsFromTheFirstPage() {
        // One more article than the seeded ones, so that an empty search fills a 10-row first page
        // and leaves one row for the next page.
        ArticleRoutes.Article eleventh = new ArticleRoutes.Article();
        eleventh.article_title = "社区图书角开放";
        eleventh.article_thumb = "";
        eleventh.nickname = "街道办";
        eleventh.create_time = "2025-05-11";
        server.area(ArticleRoutes.class).add(eleventh);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("key", "").putExtra("type", "1");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        waitUntil(() -> results(result).size() == 10);
        List<String> firstPage = results(result);
        ((SmartRefreshLayout) result.findViewById(R.id.refreshLayout)).autoLoadMore();
        waitUntil(() -> results(result).size() == 11);
        // A new search must start again from page one, so the list returns to the same 10 titles
        // rather than 11.
        result.findViewById(R.id.m_seek_edt).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitUntil(() -> true);
        assertEquals(firstPage, results(result));
    }

    @Test
    public void failedEventSearchOffersARetry() {
        // Saved so that the finally block can restore it and later tests reach the test server
        // again.
        String address = System.getProperty("gala.server");
        // Nothing listens on port 1, so the request fails as without a network.
        System.setProperty("gala.server", "127.0.0.1:1");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                    .putExtra("key", "").putExtra("type", "3");
            SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
            // The request to the dead port fails, and the screen shows its retry text.
            waitUntil(() -> texts(result.getWindow().getDecorView()).contains("加载失败，点击重试"));
        } finally {
            System.setProperty("gala.server", address);
        }
    }
}
