// Stands in for BaseRecyclerViewAdapterHelper 2.x BaseMultiItemQuickAdapter (com.chad.library.adapter.base).
package com.chad.library.adapter.base;

import java.util.List;

/**
 * The base of adapter/StatisticsAdapter, with only the constructor it calls. T is left unbounded (the
 * library asks T extends MultiItemEntity) because StatisticsAdapter passes Object.
 */
public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }
}
