// Stands in for MPAndroidChart 3.0.3 Chart (com.github.mikephil.charting.charts).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A chart that keeps its data, description, legend and x axis, and draws none of them: marker,
 * offsets, touch, highlight and animation settings are taken and dropped.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    private T mData;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    /**
     * Only schedules a redraw; in the library the charts also recompute their value ranges and
     * offsets from the data here.
     */
    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setMarker(IMarker marker) {
    }

    public void setExtraLeftOffset(float offset) {
    }

    public void setExtraTopOffset(float offset) {
    }

    public void setExtraRightOffset(float offset) {
    }

    public void setExtraBottomOffset(float offset) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void highlightValues(Highlight[] highs) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setMaxHighlightDistance(float distDp) {
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
    }
}
