// Stands in for BaseRecyclerViewAdapterHelper 2.x BaseMultiItemQuickAdapter (com.chad.library.adapter.base).
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One layout per item type; an item's type comes from MultiItemEntity.getItemType(). T is left
 * unbounded (the library asks T extends MultiItemEntity) because adapter/StatisticsAdapter passes Object.
 */
public abstract class BaseMultiItemQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    int itemType(T item) {
        return item instanceof MultiItemEntity ? ((MultiItemEntity) item).getItemType() : 0;
    }

    @Override
    int layoutId(int viewType) {
        return layouts.get(viewType);
    }
}
