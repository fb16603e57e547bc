// Stands in for ShareSDK (cn.sharesdk.framework.Platform): a sign-in platform. showUser(null)
// signs in at once and completes, on the main thread, with the profile in getDb(); nothing leaves
// the device.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    private final String mName;
    private final PlatformDb mDb;
    private PlatformActionListener mListener;
    private boolean mAuthorized;

    Platform(String name) {
        mName = name;
        mDb = new PlatformDb(name);
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public boolean isAuthValid() {
        return mAuthorized;
    }

    public void removeAccount(boolean removeCookie) {
        mAuthorized = false;
    }

    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mAuthorized = true;
                if (mListener != null) {
                    // 8: the user-profile action
                    mListener.onComplete(Platform.this, 8, new HashMap<String, Object>());
                }
            }
        });
    }
}
