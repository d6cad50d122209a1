// Stands in for MPAndroidChart 3.0.3 IPieDataSet (com.github.mikephil.charting.interfaces.datasets).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

public interface IPieDataSet extends IDataSet<PieEntry> {
}
