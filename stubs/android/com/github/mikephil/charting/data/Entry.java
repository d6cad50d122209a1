// Stands in for MPAndroidChart 3.0.3 Entry (com.github.mikephil.charting.data).
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Unlike the library, x has no getter.
     */
    public float getY() {
        return y;
    }
}
