/*
 * Holds one map and the POI items of one search, plus the markers the caller adds for those items
 * in the same order, so they can be handled as a set.
 */
package com.caldetra.fastcharge.home.myMerchan.mapActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示poi搜索结果的类
 */
public final class PoiMarkerSet {

    ArrayList<Marker> markers = new ArrayList<>();

    AMap map;
    List<PoiItem> pois;

    public PoiMarkerSet(AMap map, List<PoiItem> pois) {

        this.map = map;

        this.pois = pois;
    }
}
