/*
 * Inflates item_dropped_equipment for each entry but binds no item data, so every row shows the
 * layout's default content.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class DroppedEquipmentAdapter extends BaseQuickAdapter {
    public DroppedEquipmentAdapter(@Nullable List data) {
        super(R.layout.item_dropped_equipment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

    }
}
