// Stands in for MPAndroidChart 3.0.3 ComponentBase (com.github.mikephil.charting.components).
package com.github.mikephil.charting.components;

/** Chart parts are not drawn by this stand-in, so their look settings are taken and dropped. */
public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTextSize(float size) {
    }
}
