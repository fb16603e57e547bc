/*
 * Writes a file into the app cache and checks the cache size it reports before and after clearing.
 */
package com.zhy.toolsutils.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DataCleanManagerTest {

    @Test
    public void cacheIsMeasuredAndCleared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "img");
        dir.mkdirs();
        File file = new File(dir, "a.jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[2048]);
        out.close();
        // The 2048 bytes are shown as 2048 / 1024 = 2.00 kilobytes, with two decimals.
        assertEquals("2.00KB", DataCleanManager.getTotalCacheSize(app));

        DataCleanManager.clearAllCache(app);
        assertFalse(file.exists());
        // An empty cache is written as 0K, which differs from the two-decimal form.
        assertEquals("0K", DataCleanManager.getTotalCacheSize(app));
    }
}
