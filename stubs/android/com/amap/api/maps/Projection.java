// Stands in for the AMap 3D map SDK Projection (com.amap.api.maps).
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** Web Mercator at the camera's zoom (256 px tiles), the camera target at the centre of the map view. */
public final class Projection {
    private final View view;
    private final CameraPosition camera;

    Projection(View view, CameraPosition camera) {
        this.view = view;
        this.camera = camera;
    }

    public Point toScreenLocation(LatLng point) {
        double scale = 256 * Math.pow(2, camera.zoom);
        return new Point((int) Math.round(view.getWidth() / 2.0 + (x(point) - x(camera.target)) * scale),
                (int) Math.round(view.getHeight() / 2.0 + (y(point) - y(camera.target)) * scale));
    }

    private static double x(LatLng point) {
        return (point.longitude + 180) / 360;
    }

    private static double y(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
