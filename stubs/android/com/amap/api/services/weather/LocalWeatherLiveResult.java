// Stands in for the AMap search SDK (com.amap.api.services.weather.LocalWeatherLiveResult); the
// live result is null when the district is unknown.
package com.amap.api.services.weather;

public class LocalWeatherLiveResult {

    private final LocalWeatherLive mLive;

    LocalWeatherLiveResult(LocalWeatherLive live) {
        mLive = live;
    }

    public LocalWeatherLive getLiveResult() {
        return mLive;
    }
}
