// Stands in for the AMap 3D map SDK BitmapDescriptor (com.amap.api.maps.model).
package com.amap.api.maps.model;

/** A marker icon: here the drawable resource it comes from. */
public final class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
