/*
 * Draws a row of title tabs where the entry at the static selectedPosition is large, bold and
 * marked with an indicator image, and all others are smaller and normal weight.
 */
package com.caldetra.fastcharge.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class StatisticsTitleAdapter extends BaseQuickAdapter {

    /**
     * Static and not reset by the constructor, so it starts at 0 and keeps its value across
     * adapter instances.
     */
    public static int selectedPosition;

    public StatisticsTitleAdapter(@Nullable List data) {
        super(R.layout.item_statistics_title, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        String content = (String) item;
        TextView titleView = helper.getView(R.id.item_content);
        ImageView imageView = helper.getView(R.id.item_select);
        titleView.setText(content);
        // Sizes are in sp: the selected tab uses 27 and the others 18. Each branch sets every
        // property, so recycled holders never keep the old style.
        if (selectedPosition == helper.getLayoutPosition()) {
            titleView.setTextSize(27);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            imageView.setVisibility(View.VISIBLE);
        } else {
            titleView.setTextSize(18);
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            imageView.setVisibility(View.GONE);
        }
    }
}
