// Stands in for MPAndroidChart 3.0.3 XAxis (com.github.mikephil.charting.components).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public void setPosition(XAxisPosition pos) {
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }

    public enum XAxisPosition {
        /**
         * The library also has TOP and other positions.
         */
        BOTTOM
    }
}
