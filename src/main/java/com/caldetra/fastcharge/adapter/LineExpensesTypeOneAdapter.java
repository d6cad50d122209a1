/*
 * Marks one row as selected by comparing selectedPosition with each row's layout position,
 * switching its shadow background and text colour; it binds no text from the item.
 */
package com.caldetra.fastcharge.adapter;

import android.support.constraint.ConstraintLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

public class LineExpensesTypeOneAdapter extends BaseQuickAdapter {

    /**
     * Defaults to 0, so the first row starts highlighted; the host updates it and refreshes the
     * list to move the mark.
     */
    public int selectedPosition;

    protected LineExpensesTypeOneAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ConstraintLayout layout = helper.getView(R.id.layout);
        TextView textView = helper.getView(R.id.item_content);
        if (selectedPosition == helper.getLayoutPosition()) {
            layout.setBackgroundResource(R.drawable.layout_shadow_style2);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorMain));
        } else {
            layout.setBackgroundResource(R.drawable.layout_shadow_style);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        }
    }
}
