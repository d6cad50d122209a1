// Stands in for MPAndroidChart 3.0.3 Highlight (com.github.mikephil.charting.highlight).
package com.github.mikephil.charting.highlight;

public class Highlight {
}
