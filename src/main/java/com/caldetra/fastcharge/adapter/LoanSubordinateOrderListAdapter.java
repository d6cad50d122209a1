/*
 * Draws each device set of a subordinate as a small type badge in
 * item_loan_subordinate_order_data, coloured by kind. LoanSubordinateOrderAdapter uses it as the
 * horizontal list nested inside its rows.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.LoanSubordinateOrderBean;

import java.util.List;

public class LoanSubordinateOrderListAdapter extends BaseQuickAdapter<LoanSubordinateOrderBean.DataBean.ListBean.StatisticDeviceCompleteSetBean, BaseViewHolder> {
    /**
     * The parameter is a raw List, so the element type is only checked when convert receives each
     * item.
     */
    public LoanSubordinateOrderListAdapter(@Nullable List data) {
        super(R.layout.item_loan_subordinate_order_data, data);
    }

    @Override
    public void convert(BaseViewHolder helper, LoanSubordinateOrderBean.DataBean.ListBean.StatisticDeviceCompleteSetBean item) {
        TextView item_type = helper.getView(R.id.item_type);
        // "bao" gets the main colour on the yellow-bordered background and "line" gets the blue
        // style. Any other kind keeps whatever style the reused view had before its text is set.
        switch (item.getKind()) {
            case "bao"://充电宝
                item_type.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                item_type.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
                break;
            case "line"://充电线
                item_type.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                item_type.setBackgroundResource(R.drawable.tv_type_blue_style);
                break;
        }
        helper.setText(R.id.item_type, item.getType());
    }

}
