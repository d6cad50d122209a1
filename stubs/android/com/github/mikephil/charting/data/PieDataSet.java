// Stands in for MPAndroidChart 3.0.3 PieDataSet (com.github.mikephil.charting.data).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/** Keeps its entries; the value-line settings only matter for drawing and are dropped. */
public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setValueLinePart1OffsetPercentage(float valueLinePart1OffsetPercentage) {
    }

    public void setValueLinePart1Length(float valueLinePart1Length) {
    }

    public void setValueLinePart2Length(float valueLinePart2Length) {
    }

    public void setValueLineColor(int valueLineColor) {
    }

    public void setYValuePosition(ValuePosition yValuePosition) {
    }

    public enum ValuePosition {
        OUTSIDE_SLICE
    }
}
