// Stands in for the AMap 3D map SDK MyLocationStyle (com.amap.api.maps.model).
package com.amap.api.maps.model;

/** How the my-location layer looks; the stand-in's map draws nothing, so this is only kept. */
public class MyLocationStyle {
    private boolean showMyLocation = true;
    private int myLocationType;

    public MyLocationStyle showMyLocation(boolean showMyLocation) {
        this.showMyLocation = showMyLocation;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }
}
