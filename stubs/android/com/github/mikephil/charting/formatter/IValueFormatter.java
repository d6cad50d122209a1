// Stands in for MPAndroidChart 3.0.3 IValueFormatter (com.github.mikephil.charting.formatter).
package com.github.mikephil.charting.formatter;

/** Values are not written on the chart by this stand-in, so nothing asks a formatter. */
public interface IValueFormatter {
}
