/*
 * Builds a DialogUtils with overridden button callbacks and finds the dialog it shows. It then
 * checks the message, the right button's callback and that the click closes the dialog.
 */
package com.zhy.toolsutils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.zhy.toolsutils.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    /**
     * Records the name of each callback that runs, so the check below also proves the left one
     * never ran.
     */
    private final StringBuilder clicks = new StringBuilder();

    @Test
    public void rightButtonClosesTheDialogAndCallsTheRightSide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Creating this object already shows the dialog, which is why the test reads it back from
        // ShadowDialog. The second string is the message.
        new DialogUtils(activity, "清除缓存", "是否清除缓存", "", "取消", "确定") {
            @Override
            public void doClickLeft() {
                clicks.append("left");
            }

            @Override
            public void doClickRight() {
                clicks.append("right");
            }
        };
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否清除缓存", ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.tvBtnRight).performClick();
        assertEquals("right", clicks.toString());
        assertFalse(dialog.isShowing());
    }
}
