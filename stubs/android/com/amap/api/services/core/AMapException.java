// Stands in for the AMap search SDK AMapException (com.amap.api.services.core).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
