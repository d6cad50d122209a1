/*
 * Shows one subordinate order per item_loan_i_order row: its order number, device SN, a device
 * type badge styled by kind, the shop name and the paid time. Each row also has a refund button.
 * The caller passes refundStatus once, at construction. That value and each order's is_can_refund
 * flag together decide whether the button appears. Taps on the button go to the adapter's
 * child-click listener.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;

import java.util.List;

public class LoanIOrderAdapter extends BaseQuickAdapter<TodaySubordinateOrderBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Replaced by the constructor argument. It is compared with equals on every bind, so it must
     * be non-null when rows are shown.
     */
    private String refundStatus="0";//订单退款按钮显示状态   0、-1：显示   其他：不显示

    public LoanIOrderAdapter(@Nullable List<TodaySubordinateOrderBean.DataBean.ListBean> data, String refundStatus) {
        super(R.layout.item_loan_i_order, data);
        this.refundStatus=refundStatus;
    }

    @Override
    public void convert(BaseViewHolder helper, TodaySubordinateOrderBean.DataBean.ListBean item) {
        //订单号
        helper.setText(R.id.item_order_number, "订单号：" + item.getSn());
        helper.setText(R.id.item_sn, item.getDevice().getSn() + "");
        //类型
        TextView item_type = helper.getView(R.id.item_type);
        item_type.setText(item.getDevice().getType());
        // Kinds other than "bao" and "line" change neither the badge colours nor the SN title, so
        // the recycled view keeps whatever it last showed.
        switch (item.getDevice().getKind()) {
            case "bao"://充电宝
                item_type.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                item_type.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
                helper.setText(R.id.item_sn_title, "充电宝SN码");
                break;
            case "line"://充电线
                item_type.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                item_type.setBackgroundResource(R.drawable.tv_type_blue_style);
                helper.setText(R.id.item_sn_title, "充电线SN码");
                break;
        }

        //所属店铺
        helper.setText(R.id.item_shop, item.getShop_rant().getName());
        //时间
        helper.setText(R.id.item_time, item.getPayment_info().getPaid_at());

        helper.addOnClickListener(R.id.item_execute);
        //订单是否可退款
        TextView item_execute = helper.getView(R.id.item_execute);
        // The button shows only when is_can_refund is 1 and refundStatus is "0" or "-1". For
        // example, refundStatus "1" hides the button on every row.
        if ((item.getIs_can_refund() == 1 && refundStatus.equals("0")) || (item.getIs_can_refund() == 1 && refundStatus.equals("-1"))) {
            item_execute.setVisibility(View.VISIBLE);
        } else {
            item_execute.setVisibility(View.GONE);
        }
    }

}
