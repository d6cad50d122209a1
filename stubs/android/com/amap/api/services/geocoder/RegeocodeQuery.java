// Stands in for the AMap search SDK RegeocodeQuery (com.amap.api.services.geocoder).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    /** radius (metres) and latLonType (GeocodeSearch.AMAP or GPS) do not change the stand-in's answer. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
