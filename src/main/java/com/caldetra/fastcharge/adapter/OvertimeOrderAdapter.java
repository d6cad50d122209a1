/*
 * Inflates item_overtime_order for each element of a raw list and binds nothing, so rows show only
 * the layout's static content.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class OvertimeOrderAdapter extends BaseQuickAdapter {


    public OvertimeOrderAdapter(@Nullable List data) {
        super(R.layout.item_overtime_order, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
    }

}
