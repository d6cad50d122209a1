/*
 * Binds subordinate order rows: order number, device SN and type styled by kind, rental state,
 * earnings, shop name, paid time and meal mode. Later steps overwrite the texts set by earlier
 * ones: the refund flag replaces the state text, and the refund state replaces the earnings. So
 * the order of steps in convert decides what is finally shown. A refund button shows only for
 * refundable orders under certain filter values, and its taps go to the child-click listener.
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

public class TodaySubordinateOrderAdapter extends BaseQuickAdapter {

    /**
     * Filter value passed in by the caller; only "0" and "-1" allow the refund button to appear.
     */
    private String refundFilter = "0";

    public TodaySubordinateOrderAdapter(@Nullable List<TodaySubordinateOrderBean.DataBean.ListBean> data, String refundFilter) {
        super(R.layout.item_today_subordinate_order, data);
        this.refundFilter = refundFilter;
    }


    @Override
    public void convert(BaseViewHolder helper, Object item) {

        TodaySubordinateOrderBean.DataBean.ListBean bean = (TodaySubordinateOrderBean.DataBean.ListBean) item;

        helper.setText(R.id.item_order_number, "订单号：" + bean.getSn());
        helper.setText(R.id.item_sn, "" + bean.getDevice().getSn());
        TextView item_type = helper.getView(R.id.item_type);
        item_type.setText(bean.getDevice().getType());
        // Only kinds "line" and "bao" are styled; other kinds keep the holder's previous colour,
        // background and SN title.
        switch (bean.getDevice().getKind()) {
            case "line":
                item_type.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                item_type.setBackgroundResource(R.drawable.tv_type_blue_style);
                helper.setText(R.id.item_sn_title, "充电线SN码");
                break;
            case "bao":
                item_type.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                item_type.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
                helper.setText(R.id.item_sn_title, "充电宝SN码");
                break;
        }

        TextView item_state = helper.getView(R.id.item_state);
        // States 2 and 3 set the text and colour; other states leave them unchanged unless the
        // refund check below replaces them.
        switch (bean.getState()) {
            case 2:
                item_state.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                helper.setText(R.id.item_state, "租借中");
                break;
            case 3:
                item_state.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                helper.setText(R.id.item_state, "已完成");
                break;
        }

        // A settled profit shows the owner's own share with a yen sign; otherwise the earnings
        // show the in-billing label.
        if (bean.getProfit().getIs_profited() == 1) {
            helper.setText(R.id.item_earnings, "¥" + bean.getProfit().getSelf());
        } else {
            helper.setText(R.id.item_earnings, "计费中");
        }


        helper.setText(R.id.item_shop, bean.getShop_rant().getName());
        helper.setText(R.id.item_time, bean.getPayment_info().getPaid_at());

        TextView item_refund = helper.getView(R.id.item_refund);
        // Both terms require is_can_refund == 1, so the button shows only for refundable orders
        // when the filter is "0" or "-1". For example, a refundable order under filter "1" hides
        // it.
        if ((bean.getIs_can_refund() == 1 && refundFilter.equals("0")) || (bean.getIs_can_refund() == 1 && refundFilter.equals("-1"))) {
            item_refund.setVisibility(View.VISIBLE);
        } else {
            item_refund.setVisibility(View.GONE);
        }

        // This runs after the state switch, so a refunded order always shows the refunded label
        // and grey colour, whatever its rental state.
        if (bean.getIs_refund() == 1) {
            helper.setText(R.id.item_state, "已退款");
            item_state.setTextColor(mContext.getResources().getColor(R.color.colorSwitchover));
            helper.setText(R.id.item_earnings_title, "退款金额");
        } else {
            helper.setText(R.id.item_earnings_title, "收益金额");
        }

        // This overrides the earnings set above: states 1, 2, 3 and 5 force the in-billing label,
        // and 4 shows the settlement amount. A profited row with self 2.5 and refund state 4 with
        // settlement 1.0 ends up showing ¥1.0.
        switch (bean.getRefund_state()) {
            case 1:
            case 2:
            case 3:
            case 5:
                helper.setText(R.id.item_earnings, "计费中");
                break;
            case 4:
                helper.setText(R.id.item_earnings, "¥" + bean.getPayment_info().getSettlement_money());
                break;
        }

        helper.setText(R.id.item_expenses_type, bean.getMeal_mode());
        helper.addOnClickListener(R.id.item_refund);
    }
}
