/*
 * Checks that the fragment adapter shows one fragment at a time and marks its tab. Each of the two
 * beans pairs a fragment with a text view, an image view and two drawable ids. The test picks the
 * second tab, then the first, and after each switch checks which fragments are added or hidden,
 * and the text colour and image of each tab.
 */
package com.zhy.toolsutils.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentAdapterTest {

    @Test
    public void chosenTabShowsItsFragmentAndIsMarked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The adapter below is built with 1, the same id given to this container, which becomes
        // the activity's content.
        container.setId(1);
        activity.setContentView(container);
        Fragment home = new Fragment();
        Fragment my = new Fragment();
        TextView homeText = new TextView(activity);
        TextView myText = new TextView(activity);
        ImageView homeImage = new ImageView(activity);
        ImageView myImage = new ImageView(activity);
        List<FragmentBean> beans = new ArrayList<>();
        beans.add(new FragmentBean(home, homeText, homeImage, android.R.drawable.star_off, android.R.drawable.star_on));
        beans.add(new FragmentBean(my, myText, myImage, android.R.drawable.star_off, android.R.drawable.star_on));
        FragmentAdapter adapter = new FragmentAdapter(beans, 1, activity.getSupportFragmentManager());

        adapter.setFragment(1);
        assertTrue(my.isAdded() && !my.isHidden());
        // A tab that has never been chosen does not have its fragment added yet.
        assertFalse(home.isAdded());
        assertEquals(0xFF2B9FFF, myText.getCurrentTextColor());
        assertEquals(android.R.drawable.star_on, shadowOf(myImage.getDrawable()).getCreatedFromResId());

        adapter.setFragment(0);
        assertTrue(home.isAdded() && !home.isHidden());
        // Switching away hides the earlier fragment rather than removing it, and that tab's image
        // goes back to the first drawable id.
        assertTrue(my.isHidden());
        assertEquals(android.R.drawable.star_off, shadowOf(myImage.getDrawable()).getCreatedFromResId());
        assertEquals(0xFF2B9FFF, homeText.getCurrentTextColor());
    }
}
