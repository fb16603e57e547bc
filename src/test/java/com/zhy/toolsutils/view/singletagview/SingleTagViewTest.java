/*
 * Builds a single-select tag view with two tags and clicks the second tag's view. It then checks
 * that the click listener gets that tag, that view and a checked state.
 */
package com.zhy.toolsutils.view.singletagview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleTagViewTest {

    /**
     * These fields keep the arguments of the latest onTagClick call for the checks after the
     * click.
     */
    private Tag clicked;
    private TagView clickedView;
    private boolean clickedChecked;

    @Test
    public void tagClickReachesTheCallback() {
        SingleTagView tags = new SingleTagView(RuntimeEnvironment.getApplication(), null);
        tags.setIsSingle(true);
        List<Tag> list = new ArrayList<>();
        for (String title : new String[]{"游戏", "电影"}) {
            Tag tag = new Tag();
            tag.setTitle(title);
            list.add(tag);
        }
        // Each tag becomes a child TextView in list order, so child 1 carries the second title.
        tags.setTags(list, android.R.drawable.btn_default, 0);
        tags.setOnTagClickListener(new SingleTagView.OnTagClickListener() {
            @Override
            public void onTagClick(TagView tagView, Tag tag, boolean isChecked) {
                clicked = tag;
                clickedView = tagView;
                clickedChecked = isChecked;
            }
        });

        assertEquals("电影", ((TextView) tags.getChildAt(1)).getText().toString());
        tags.getChildAt(1).performClick();
        assertEquals("电影", clicked.getTitle());
        assertSame(tags.getChildAt(1), clickedView);
        // In single mode, a click on an unchecked tag reports it as checked.
        assertTrue(clickedChecked);
    }
}
