/*
 * Marker popup for the trend chart: it inflates custom_marker_view, writes the touched point's y
 * value with two decimals into tvContent, and places itself centred above the point.
 */
package com.caldetra.fastcharge.fragment.statistics.allEarnings.view;

import android.content.Context;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class MyMarkerView2 extends MarkerView {


    private TextView contentView;
    private DecimalFormat format;

    public MyMarkerView2(Context context) {
        super(context, R.layout.custom_marker_view);
        format = new DecimalFormat("##0");
        contentView = findViewById(R.id.tvContent);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)

    @Override
    public final void refreshContent(Entry e, Highlight highlight) {
        // The float y is widened to a Double and printed with two decimals, so 12.5 shows as
        // 12.50.
        contentView.setText(String.format("%.2f", Double.valueOf(e.getY())));
        // Called after setText so the marker is measured and laid out with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
    // The offset is relative to the touched point: a 100 by 40 marker gets (-50, -40), centring it
    // horizontally with its bottom edge on the point.
    int x = -(getWidth() / 2);
    int y = -getHeight();
    return new MPPointF(x, y);


    }

}
