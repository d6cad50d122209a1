// Stands in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity (com.chad.library.adapter.base.entity).
package com.chad.library.adapter.base.entity;

/**
 * The item type of BaseMultiItemQuickAdapter. The app reads no member of it.
 */
public interface MultiItemEntity {
}
