// Stands in for MPAndroidChart 3.0.3 AxisBase (com.github.mikephil.charting.components).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** No range is worked out from the data here: the axis starts at 0. Look settings are dropped. */
public abstract class AxisBase extends ComponentBase {

    public float getAxisMinimum() {
        return 0f;
    }

    public void setAxisMaximum(float max) {
    }

    public void setValueFormatter(IAxisValueFormatter f) {
    }

    public void setGridColor(int color) {
    }

    public void setAxisLineColor(int color) {
    }

    public void setGranularity(float granularity) {
    }

    public void setLabelCount(int count, boolean force) {
    }
}
