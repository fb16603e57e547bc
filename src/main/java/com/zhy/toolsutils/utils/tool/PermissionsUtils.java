package com.zhy.toolsutils.utils.tool;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks the user for runtime permissions on behalf of an activity.
 */
public class PermissionsUtils {

    private static final int REQUEST_LOCATION = 1;

    private Activity mActivity;

    public PermissionsUtils(Activity activity) {
        mActivity = activity;
    }

    /**
     * Asks for the location permissions unless they are already granted.
     */
    public void getPermissionLocation() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
        }
    }
}
