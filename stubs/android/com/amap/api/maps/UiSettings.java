// Stands in for the AMap 3D map SDK UiSettings (com.amap.api.maps).
package com.amap.api.maps;

/** The map's own buttons; the stand-in's map draws none, so the setting is dropped. */
public final class UiSettings {

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
