/*
 * Inflates item_allocation_record_power_bank for each string in the list. convert sets nothing, so
 * every row shows the layout as inflated.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class AllocationRecordPowerBankAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AllocationRecordPowerBankAdapter(@Nullable List<String> data) {
        super(R.layout.item_allocation_record_power_bank, data);
    }

    /**
     * Does nothing, so the content of each string never reaches the row.
     */
    @Override
    public void convert(BaseViewHolder helper, String item) {

    }
}
