package com.velrerio.gala.gala.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.velrerio.gala.R;
import com.zhy.toolsutils.view.DialogUtils;

public class UpLoadAbout {

    /**
     * Asks 发现新版本 with 取消 / 更新. 更新 hands the apk url to the system DownloadManager, which
     * saves it in the app's external Download folder and shows its progress as a notification.
     */
    public static void updateDiy3(final Context context, final String apkUrl) {
        new DialogUtils(context, "发现新版本", "是否下载并更新到最新版本？", "", "取消", "更新") {
            @Override
            public void doClickLeft() {
            }

            @Override
            public void doClickRight() {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
                request.setTitle(context.getString(R.string.app_name));
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "gala.apk");
                ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            }
        };
    }
}
