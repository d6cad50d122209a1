/*
 * Binds rule list items to item_rule, but convert sets nothing, so each row shows only the
 * layout's static content.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class RuleAdapter extends BaseQuickAdapter {


    public RuleAdapter(@Nullable List data) {
        super(R.layout.item_rule, data);
    }

    /**
     * Left empty, so the item objects are never read.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {

    }
}
