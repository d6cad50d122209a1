/*
 * Binds each withdrawal record to one row of a BaseQuickAdapter list: it fills in the time,
 * applied amount, fee, net amount and order number, then picks a status label and text color from
 * the record's state code.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.WithdrawRecordBean;

import java.util.List;

public class WithdrawRecordAdapter extends BaseQuickAdapter {
    public WithdrawRecordAdapter(@Nullable List data) {
        super(R.layout.item_withdraw_record, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Every item in the list must be a WithdrawRecordBean.DataBean.ListBean, because convert
        // casts it without checking.
        WithdrawRecordBean.DataBean.ListBean listBean = (WithdrawRecordBean.DataBean.ListBean) item;
        helper.setText(R.id.item_time,listBean.getCreated_at());
        helper.setText(R.id.item_money,"提现金额（¥"+listBean.getMoney_apply()+"）");
        helper.setText(R.id.item_service_charge,"手续费（¥"+listBean.getFee()+"）");
        // The net amount is the applied money minus the fee, shown with two decimals; for example,
        // 100 applied with a fee of 2.5 shows "97.50".
        double netAmount = listBean.getMoney_apply() - listBean.getFee();
        String format = String.format("%.2f", netAmount);
        helper.setText(R.id.item_practical_money,format+"");
        helper.setText(R.id.item_order_number,"订单号："+listBean.getSn());
        TextView item_state = helper.getView(R.id.item_state);
        // States 1 and 2 show as in progress, 3 and 5 as failed, and 4 as succeeded. Any other
        // value sets neither the text nor the color.
        switch (listBean.getState()){
            case 1:
            case 2:
                item_state.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                item_state.setText("提现中");
                break;
            case 3:
            case 5:
                item_state.setTextColor(mContext.getResources().getColor(R.color.colorPrice));
                item_state.setText("提现失败");
                break;
            case 4:
                item_state.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                item_state.setText("提现成功");
                break;
            default:
                break;
        }
    }
}
