/*
 * Inflates item_allocation_record_pedestal for each string in the list. convert binds nothing, so
 * every row shows the layout exactly as inflated.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class AllocationRecordPedestalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AllocationRecordPedestalAdapter(@Nullable List<String> data) {
        super(R.layout.item_allocation_record_pedestal, data);
    }

    /**
     * Does nothing, so the content of each string has no effect on how its row looks.
     */
    @Override
    public void convert(BaseViewHolder helper, String item) {

    }
}
