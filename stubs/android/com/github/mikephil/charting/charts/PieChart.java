// Stands in for MPAndroidChart 3.0.3 PieChart (com.github.mikephil.charting.charts).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

/** Keeps its data; the look settings are taken and dropped. */
public class PieChart extends Chart<PieData> {

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In the library this makes drawn values show as shares of the total; nothing is drawn here,
     * so it has no effect.
     */
    public void setUsePercentValues(boolean enabled) {
    }

    public void setCenterText(CharSequence text) {
    }

    public void setRotationEnabled(boolean enabled) {
    }

    public void setCenterTextSize(float sizeDp) {
    }

    public void setEntryLabelTextSize(float sizeDp) {
    }

    public void setDrawCenterText(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
    }

    public void setTransparentCircleRadius(float percent) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
    }

    public void setHoleColor(int color) {
    }

    public void setTransparentCircleColor(int color) {
    }

    public void setTransparentCircleAlpha(int alpha) {
    }
}
