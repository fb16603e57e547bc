// Stands in for the AMap location SDK (com.amap.api.location.AMapLocationClient). startLocation()
// takes Android's last known position (GPS, else network provider), turns it into an address with
// android.location.Geocoder and reports it to the listener on the main thread; without a position
// or an address it reports error code 12. Unless the option asks for a single fix, it repeats at
// the option's interval until onDestroy().
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            mListener.onLocationChanged(locate());
            if (!mOption.onceLocation) {
                mHandler.postDelayed(this, mOption.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mLocate);
        mHandler.post(mLocate);
    }

    public void onDestroy() {
        mHandler.removeCallbacks(mLocate);
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            // no location permission: reported as no position
        }
        if (location == null) {
            return new AMapLocation(new Location("lbs"), new Address(Locale.getDefault()), 12);
        }
        try {
            List<Address> found = new Geocoder(mContext, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                return new AMapLocation(location, found.get(0), 0);
            }
        } catch (IOException e) {
            // no geocoder service: reported as no address
        }
        return new AMapLocation(location, new Address(Locale.getDefault()), 12);
    }
}
