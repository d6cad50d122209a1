// Stands in for MPAndroidChart 3.0.3 LineDataProvider (com.github.mikephil.charting.interfaces.dataprovider).
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
