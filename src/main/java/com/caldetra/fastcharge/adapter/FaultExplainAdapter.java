/*
 * Inflates item_fault_explain for each entry without binding any item data, so rows show the
 * layout as designed.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class FaultExplainAdapter extends BaseQuickAdapter {
    public FaultExplainAdapter(@Nullable List data) {
        super(R.layout.item_fault_explain, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

    }
}
