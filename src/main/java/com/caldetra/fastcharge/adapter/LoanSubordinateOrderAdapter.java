/*
 * Lists subordinate accounts in item_loan_subordinate_order with name, phone, a caller-supplied
 * order-count label and the count itself. A row whose device-set list is non-empty gets a
 * horizontal nested list driven by LoanSubordinateOrderListAdapter. An empty list hides both that
 * nested list and its equipment caption.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.LoanSubordinateOrderBean;

import java.util.List;

public class LoanSubordinateOrderAdapter extends BaseQuickAdapter<LoanSubordinateOrderBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * The same label text appears on every row and is fixed when the adapter is built.
     */
    private String numberType;

    public LoanSubordinateOrderAdapter(@Nullable List<LoanSubordinateOrderBean.DataBean.ListBean> data, String numberType) {
        super(R.layout.item_loan_subordinate_order, data);
        this.numberType = numberType;
    }

    @Override
    public void convert(BaseViewHolder helper, LoanSubordinateOrderBean.DataBean.ListBean item) {
        //名字
        helper.setText(R.id.item_name, item.getName());
        //手机号
        helper.setText(R.id.item_phone, item.getPhone());
        //订单数量类型
        helper.setText(R.id.item_number_type, numberType);
        //订单数量
        helper.setText(R.id.item_number, item.getCount_order() + "");

        RecyclerView rv_data = helper.getView(R.id.rv_data);
        TextView item_equipment = helper.getView(R.id.item_equipment);
        if (item.getStatistic_device_complete_set().size() > 0) {
            rv_data.setVisibility(View.VISIBLE);
            item_equipment.setVisibility(View.VISIBLE);
            //订单显示类型
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_data.setLayoutManager(layoutManager);
            // A fresh layout manager and child adapter are created on each bind, so a recycled row
            // never keeps the previous item's device sets.
            rv_data.setAdapter(new LoanSubordinateOrderListAdapter(item.getStatistic_device_complete_set()));
        } else {
            rv_data.setVisibility(View.GONE);
            item_equipment.setVisibility(View.GONE);
        }
    }

}
