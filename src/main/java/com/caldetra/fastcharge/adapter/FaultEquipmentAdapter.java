/*
 * Renders fault reports, each pairing a device with an order. The device kind sets the
 * serial-number label and the type badge style, and only charging lines show a refund state
 * derived from the order's refund_state. The order block, the refund button's visibility and the
 * click hook for that button come from the order. getDevice() and getOrder() are dereferenced on
 * every item, so each FaultEquipmentBean.DataBean must carry both.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.FaultEquipmentBean;

import java.util.List;

public class FaultEquipmentAdapter extends BaseQuickAdapter {
    public FaultEquipmentAdapter(@Nullable List data) {
        super(R.layout.item_fault_equipment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        FaultEquipmentBean.DataBean bean = (FaultEquipmentBean.DataBean) item;
        TextView textView = helper.getView(R.id.item_type);
        textView.setText(bean.getDevice().getType());
        TextView state = helper.getView(R.id.item_state);
        // Kinds other than "line", "bao" and "seat" match no case, leaving the SN text, badge and
        // state view as the recycled row had them.
        switch (bean.getDevice().getKind()) {
            case "line":
                helper.setText(R.id.item_sn, "充电线SN码：" + bean.getDevice().getSn());
                textView.setBackgroundResource(R.drawable.tv_type_blue_style);
                textView.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                // refund_state maps 0 to hidden, 1 and 2 to the in-progress text, 3 and 5 to the
                // failure text and 4 to the success text; for example state 5 shows the same label
                // as 3. Any other value leaves the state view unchanged.
                switch (bean.getOrder().getRefund_state()) {
                    case 0:
                        state.setVisibility(View.GONE);
                        break;
                    case 1:
                    case 2:
                        state.setVisibility(View.VISIBLE);
                        state.setText("退款中");
                        break;
                    case 3:
                    case 5:
                        state.setVisibility(View.VISIBLE);
                        state.setText("退款失败");
                        break;
                    case 4:
                        state.setVisibility(View.VISIBLE);
                        state.setText("退款成功");
                        break;
                }
                break;
            case "bao":
                helper.setText(R.id.item_sn, "充电包SN码：" + bean.getDevice().getSn());
                // Non-line kinds show no refund state, so the view is hidden explicitly for
                // recycled rows.
                state.setVisibility(View.GONE);
                textView.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
                textView.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                break;
            case "seat":
                helper.setText(R.id.item_sn, "底座SN码：" + bean.getDevice().getSn());
                state.setVisibility(View.GONE);
                textView.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
                textView.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                break;
        }
        helper.setText(R.id.item_cause, bean.getReason());
        helper.setText(R.id.item_time, bean.getCreated_at());
        LinearLayout order = helper.getView(R.id.layout_order);
        // An order_id of 0 is treated as no linked order, so the order-number row is hidden.
        if (bean.getOrder().getOrder_id() != 0) {
            order.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_order_number, bean.getOrder().getOrder_sn());
        } else {
            order.setVisibility(View.GONE);
        }
        TextView refund = helper.getView(R.id.item_refund);
        // Only is_can_agree equal to 1 shows the refund button; any other value hides it.
        if (bean.getOrder().getIs_can_agree() == 1) {
            refund.setVisibility(View.VISIBLE);
        } else {
            refund.setVisibility(View.GONE);
        }
        // Registers item_refund as a child view so the host's child-click listener receives refund
        // taps together with the row position.
        helper.addOnClickListener(R.id.item_refund);
    }
}
