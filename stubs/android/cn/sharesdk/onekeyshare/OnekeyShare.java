// Stands in for ShareSDK's share menu (cn.sharesdk.onekeyshare.OnekeyShare). show() sends
// nothing: it logs what would be shared and completes the callback, on the main thread, as a share
// (action 9) to WeChat.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {

    private String mTitle;
    private String mText;
    private String mImageUrl;
    private String mUrl;
    private PlatformActionListener mCallback;

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setCallback(PlatformActionListener callback) {
        mCallback = callback;
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "share: " + mTitle + " | " + mText + " | " + mImageUrl + " | " + mUrl);
        final PlatformActionListener callback = mCallback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onComplete(ShareSDK.getPlatform(Wechat.NAME), 9, new HashMap<String, Object>());
                }
            }
        });
    }
}
