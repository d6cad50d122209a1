/*
 * Inflates a row per account without binding item data; its only work is routing taps on
 * item_modification to the host's child-click listener.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class FreeAccountAdapter extends BaseQuickAdapter {
    public FreeAccountAdapter(@Nullable List data) {
        super(R.layout.item_my_free_account, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        helper.addOnClickListener(R.id.item_modification);
    }
}
