// Stands in for the AMap 3D map SDK Marker (com.amap.api.maps.model).
package com.amap.api.maps.model;

import android.graphics.Point;

import java.util.List;

/** A marker kept in its map's list (made by AMap.addMarker) until remove() or AMap.clear(). */
public final class Marker {
    private final List<Marker> markers;
    private final MarkerOptions options;
    private Object object;
    /** Set by setPositionByPixels: the marker then stays at this screen point while the map moves. */
    private Point pixels;

    public Marker(List<Marker> markers, MarkerOptions options) {
        this.markers = markers;
        this.options = options;
    }

    public void setPositionByPixels(int x, int y) {
        pixels = new Point(x, y);
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        markers.remove(this);
    }
}
