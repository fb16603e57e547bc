// Stands in for the AMap location SDK (com.amap.api.location.AMapLocation): a position with the
// address Android's Geocoder found for it (district = sub-locality, city = locality).
package com.amap.api.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {

    private final Address mAddress;
    private final int mErrorCode;

    AMapLocation(Location location, Address address, int errorCode) {
        super(location);
        mAddress = address;
        mErrorCode = errorCode;
    }

    /** 0 on success; 12 when no position or no address could be had. */
    public int getErrorCode() {
        return mErrorCode;
    }

    /** 1 for a GPS fix, 5 for a network fix. */
    public int getLocationType() {
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 5;
    }

    public String getAddress() {
        return mAddress.getMaxAddressLineIndex() >= 0 ? mAddress.getAddressLine(0) : null;
    }

    public String getCountry() {
        return mAddress.getCountryName();
    }

    public String getProvince() {
        return mAddress.getAdminArea();
    }

    public String getCity() {
        return mAddress.getLocality();
    }

    public String getDistrict() {
        return mAddress.getSubLocality();
    }

    public String getStreet() {
        return mAddress.getThoroughfare();
    }

    public String getStreetNum() {
        return mAddress.getSubThoroughfare();
    }

    // Android's Address has no city or area code; the postal code stands for both.
    public String getCityCode() {
        return mAddress.getPostalCode();
    }

    public String getAdCode() {
        return mAddress.getPostalCode();
    }
}
