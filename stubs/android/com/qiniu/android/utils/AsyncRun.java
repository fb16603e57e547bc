// Stands in for the Qiniu Android SDK (com.qiniu.android.utils.AsyncRun): runs a task on the main
// thread.
package com.qiniu.android.utils;

import android.os.Handler;
import android.os.Looper;

public final class AsyncRun {

    public static void runInMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
