// Stands in for MPAndroidChart 3.0.3 PieEntry (com.github.mikephil.charting.data).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }
}
