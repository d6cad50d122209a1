// Stands in for the AMap search SDK PoiItem (com.amap.api.services.core).
package com.amap.api.services.core;

/** A place; the search stand-ins read them, with these field names, from ../places.json. */
public class PoiItem {
    private LatLonPoint latLonPoint;
    private String title;
    private String snippet;
    private String provinceName;
    private String cityName;
    private String adName;

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }
}
