/*
 * Shows a toast through AhTost and reads its text back from the toast's own layout.
 */
package com.zhy.toolsutils.utils.hint;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;
import android.widget.Toast;

import com.zhy.toolsutils.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AhTostTest {

    @Test
    public void toastShowsTheTextThroughThePinnedLayout() throws Exception {
        java.lang.reflect.Field lastTime = AhTost.class.getDeclaredField("lastTime");
        lastTime.setAccessible(true);
        // setLong with a null receiver works only because lastTime is static. Setting it to zero
        // gives the call below a known start, whatever earlier code in the same JVM left there.
        lastTime.setLong(null, 0L);
        Application app = RuntimeEnvironment.getApplication();
        AhTost.toast(app, "已保存");
        Toast shown = ShadowToast.getLatestToast();
        TextView text = shown.getView().findViewById(R.id.toast_text);
        assertEquals("已保存", text.getText().toString());
    }
}
