// Stands in for MPAndroidChart 3.0.3 PercentFormatter (com.github.mikephil.charting.formatter).
package com.github.mikephil.charting.formatter;

public class PercentFormatter implements IValueFormatter {
}
