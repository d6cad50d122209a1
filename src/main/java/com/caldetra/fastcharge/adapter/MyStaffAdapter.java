/*
 * Inflates item_my_staff rows without binding any item data. Each row only registers item_compile,
 * so taps on it reach the adapter's child-click listener.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class MyStaffAdapter extends BaseQuickAdapter {

    public MyStaffAdapter(@Nullable List data) {
        super(R.layout.item_my_staff, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        helper.addOnClickListener(R.id.item_compile);

    }

}
