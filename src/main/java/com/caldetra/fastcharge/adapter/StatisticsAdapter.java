/*
 * Multi-type adapter whose convert reacts only to view type 2, by giving that row's nested
 * RecyclerView a vertical linear layout manager. View type 1 rows get no binding.
 */
package com.caldetra.fastcharge.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldetra.fastcharge.R;

public class StatisticsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * Starts with no data; the constructor is protected, so only code in this package or a
     * subclass can create it.
     */
    protected StatisticsAdapter() {
        super(null);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                break;
            case 2:
                RecyclerView rv_data = helper.getView(R.id.rv_data);
                // A new layout manager is created on every bind of a type-2 row, replacing any the
                // nested list had before.
                rv_data.setLayoutManager(new LinearLayoutManager(mContext));
                break;
        }
    }
}
