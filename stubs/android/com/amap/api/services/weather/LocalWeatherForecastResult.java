// Stands in for the AMap search SDK (com.amap.api.services.weather.LocalWeatherForecastResult):
// only the type of a listener parameter; the stand-in gives no forecasts.
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
}
