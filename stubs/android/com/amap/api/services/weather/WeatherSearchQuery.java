// Stands in for the AMap search SDK (com.amap.api.services.weather.WeatherSearchQuery). The code
// asks for live weather only (type 1).
package com.amap.api.services.weather;

public class WeatherSearchQuery {

    final String city;

    public WeatherSearchQuery(String city, int type) {
        this.city = city;
    }
}
