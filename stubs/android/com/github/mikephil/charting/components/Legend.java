// Stands in for MPAndroidChart 3.0.3 Legend (com.github.mikephil.charting.components).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public void setForm(LegendForm shape) {
    }

    public void setPosition(LegendPosition position) {
    }

    public enum LegendForm {
        /**
         * The library offers more shapes besides DEFAULT.
         */
        DEFAULT
    }

    public enum LegendPosition {
        RIGHT_OF_CHART
    }
}
