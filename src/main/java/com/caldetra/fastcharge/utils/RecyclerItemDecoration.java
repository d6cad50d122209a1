/*
 * Adds a fixed gap below every RecyclerView item.
 */
package com.caldetra.fastcharge.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public RecyclerItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set; for example, a space of 10 leaves 10 px under each item,
        // including the last one.
        outRect.bottom=space;
    }
}
