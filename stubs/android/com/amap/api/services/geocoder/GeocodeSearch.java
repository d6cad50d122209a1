// Stands in for the AMap search SDK GeocodeSearch (com.amap.api.services.geocoder); answers from the places in ../places.json, not AMap's servers.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reverse geocoding: the address of the nearest place in com/amap/api/services/places.json, whose
 * formatted address is province, city (left out when it repeats the province), district, street
 * and name. Answered on the main thread, as the SDK does after asking its servers.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRegeocodeSearched(new RegeocodeResult(addressAt(query)), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private static RegeocodeAddress addressAt(RegeocodeQuery query) {
        PoiItem[] places = new Gson().fromJson(new InputStreamReader(
                GeocodeSearch.class.getResourceAsStream("/com/amap/api/services/places.json"), StandardCharsets.UTF_8), PoiItem[].class);
        PoiItem nearest = places[0];
        for (PoiItem place : places) {
            if (distance(place, query) < distance(nearest, query)) {
                nearest = place;
            }
        }
        String city = nearest.getCityName().equals(nearest.getProvinceName()) ? "" : nearest.getCityName();
        return new RegeocodeAddress(nearest.getProvinceName(), nearest.getCityName(), nearest.getAdName(),
                nearest.getProvinceName() + city + nearest.getAdName() + nearest.getSnippet() + nearest.getTitle());
    }

    /** Good enough to rank places: degrees, the longitude shrunk by the latitude. */
    private static double distance(PoiItem place, RegeocodeQuery query) {
        double dLat = place.getLatLonPoint().getLatitude() - query.point.getLatitude();
        double dLon = (place.getLatLonPoint().getLongitude() - query.point.getLongitude())
                * Math.cos(Math.toRadians(query.point.getLatitude()));
        return dLat * dLat + dLon * dLon;
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
