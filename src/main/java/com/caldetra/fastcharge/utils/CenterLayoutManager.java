/*
 * A LinearLayoutManager whose smooth scroll stops with the target item centred in the list, rather
 * than merely brought into view. Only smoothScrollToPosition is overridden, so instant scrolls
 * behave as usual.
 */
package com.caldetra.fastcharge.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * 名称：CenterLayoutManager
 * 简介：smoothScrollToPosition 把选中的项滚动到列表中间
 */
public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                // Gives the distance from the item's centre to the box's centre and ignores
                // snapPreference. For a box of 0..1000 and an item at 100..300 it returns 500 −
                // 200 = 300, shifting the item so its centre lands at 500.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
