/*
 * Renders each LineExpensesTypeBean as one numbered pricing line in item_line_expenses, built from
 * its charging length and price.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.LineExpensesTypeBean;

import java.util.List;

public class LineSnExpensesAdapter extends BaseQuickAdapter {
    public LineSnExpensesAdapter(@Nullable List data) {
        super(R.layout.item_line_expenses, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        LineExpensesTypeBean bean = (LineExpensesTypeBean) item;
        // The number is the layout position plus one. For example, the first row with length 2 and
        // price 3 reads "1、充电2小时3元".
        helper.setText(R.id.item_content, (helper.getLayoutPosition() + 1) + "、充电" + bean.getLength() + "小时" + bean.getPrice() + "元");
    }

}
