// Stands in for MPAndroidChart 3.0.3 Description (com.github.mikephil.charting.components).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
