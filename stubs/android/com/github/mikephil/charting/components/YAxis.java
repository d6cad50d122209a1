// Stands in for MPAndroidChart 3.0.3 YAxis (com.github.mikephil.charting.components).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public void setPosition(YAxisLabelPosition pos) {
    }

    public enum YAxisLabelPosition {
        INSIDE_CHART
    }
}
