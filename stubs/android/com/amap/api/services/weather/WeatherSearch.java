// Stands in for the AMap search SDK (com.amap.api.services.weather.WeatherSearch). Live weather
// comes from a small table keyed by district name; for any other name the result holds no live
// weather. Either way the listener gets rCode 1000 (success) on the main thread.
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class WeatherSearch {

    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private static final Map<String, LocalWeatherLive> LIVE = new HashMap<>();

    static {
        LIVE.put("美兰区", new LocalWeatherLive("晴", "31"));
        LIVE.put("龙华区", new LocalWeatherLive("多云", "30"));
        LIVE.put("秀英区", new LocalWeatherLive("雷阵雨", "27"));
        LIVE.put("琼山区", new LocalWeatherLive("小雨-中雨", "26"));
        LIVE.put("朝阳区", new LocalWeatherLive("阴", "12"));
        LIVE.put("浦东新区", new LocalWeatherLive("阵雨", "18"));
    }

    private OnWeatherSearchListener mListener;
    private WeatherSearchQuery mQuery;

    public WeatherSearch(Context context) {
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        mListener = listener;
    }

    public void setQuery(WeatherSearchQuery query) {
        mQuery = query;
    }

    public void searchWeatherAsyn() {
        final LocalWeatherLiveResult result = new LocalWeatherLiveResult(LIVE.get(mQuery.city));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mListener.onWeatherLiveSearched(result, 1000);
            }
        });
    }
}
