// Stands in for MPAndroidChart 3.0.3 Easing (com.github.mikephil.charting.animation).
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad
    }
}
