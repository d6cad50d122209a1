// Stands in for the AMap search SDK GeocodeResult (com.amap.api.services.geocoder).
package com.amap.api.services.geocoder;

/** The answer of a forward geocode, which the app never asks for. */
public class GeocodeResult {
}
