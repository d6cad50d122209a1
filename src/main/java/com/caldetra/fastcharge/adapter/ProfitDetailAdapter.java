/*
 * Binds profit-detail rows into item_profit_detail, choosing one of two layouts per row from the
 * record's type. A type of 6 is a withdrawal-fee row that shows the withdrawer's role, name, time,
 * fee and fee rate. Every other type is a device-order row that shows the shop, device SN, device
 * type and order times, styled by the device kind. Both layouts then share the signed profit
 * amount at the end of convert.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.ProfitDetailBean;

import java.util.List;

public class ProfitDetailAdapter extends BaseQuickAdapter {

    /**
     * The list is handed to the library untyped, so every element must be a
     * ProfitDetailBean.DataBean.ListBean or the cast in convert fails.
     */
    public ProfitDetailAdapter(@Nullable List data) {
        super(R.layout.item_profit_detail, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {


        ProfitDetailBean.DataBean.ListBean listBean = (ProfitDetailBean.DataBean.ListBean) item;
        TextView role = helper.getView(R.id.item_role);
        LinearLayout layout_withdraw = helper.getView(R.id.layout_withdraw);
        TextView sn_title = helper.getView(R.id.item_sn_title);
        TextView sn = helper.getView(R.id.item_sn);
        TextView type = helper.getView(R.id.item_type);
        TextView end_time_title = helper.getView(R.id.item_end_time_title);
        TextView end_time = helper.getView(R.id.item_end_time);
        // Each branch sets the visibility of all seven views it touches, because a recycled holder
        // may last have shown the other layout.
        switch (listBean.getType()) {
            case 6:
                role.setVisibility(View.VISIBLE);
                layout_withdraw.setVisibility(View.VISIBLE);
                sn_title.setVisibility(View.GONE);
                sn.setVisibility(View.GONE);
                type.setVisibility(View.GONE);
                end_time_title.setVisibility(View.GONE);
                end_time.setVisibility(View.GONE);
                // Only role 1 gets the subordinate-agent label; any other role value falls to the
                // merchant label, and both show the withdrawer's name.
                if (listBean.getWithdrawer().getRole() == 1) {
                    role.setText("下级代理提现手续费");
                    helper.setText(R.id.itme_name, listBean.getWithdrawer().getName());
                } else {
                    role.setText("商户提现手续费");
                    helper.setText(R.id.itme_name, listBean.getWithdrawer().getName());
                }
                helper.setText(R.id.item_start_time_title, "提现时间:");
                helper.setText(R.id.item_start_time, listBean.getWithdrawer().getWithdraw_at());
                // The fee is shown with a yen prefix, and the rate has a percent sign appended, so
                // a rate of 0.6 reads as 0.6%.
                helper.setText(R.id.item_withdraw, "¥" + listBean.getWithdrawer().getWithdraw_fee());
                helper.setText(R.id.item_service_charge, "手续费率:" + listBean.getWithdrawer().getWithdraw_fee_rate() + "%");
                break;
            // Any type other than 6 lands here, so these rows need a shop, a device and an order
            // on the record.
            default:
                role.setVisibility(View.GONE);
                layout_withdraw.setVisibility(View.GONE);
                sn_title.setVisibility(View.VISIBLE);
                sn.setVisibility(View.VISIBLE);
                type.setVisibility(View.VISIBLE);
                end_time_title.setVisibility(View.VISIBLE);
                end_time.setVisibility(View.VISIBLE);
                helper.setText(R.id.itme_name, listBean.getShop().getName());
                helper.setText(R.id.item_sn, listBean.getDevice().getSn());
                helper.setText(R.id.item_start_time, listBean.getOrder().getPaid_at());
                type.setText(listBean.getDevice().getType());
                TextView start_time_title = helper.getView(R.id.item_start_time_title);
                // Only the kinds "line" and "bao" are styled. Any other kind keeps the end time
                // visible as set above and leaves the type colour and title texts as they were.
                switch (listBean.getDevice().getKind()) {
                    case "line":
                        type.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                        type.setBackgroundResource(R.drawable.tv_type_blue_style);
                        start_time_title.setText("支付时间:");
                        helper.setText(R.id.item_sn_title, "线充SN码：");
                        // Line-charger rows have only a payment time, so the end time is hidden
                        // again.
                        end_time_title.setVisibility(View.GONE);
                        end_time.setVisibility(View.GONE);
                        break;
                    case "bao":
                        type.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                        type.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
                        start_time_title.setText("租借时间:");
                        helper.setText(R.id.item_sn_title, "充电宝SN码：");
                        end_time_title.setVisibility(View.VISIBLE);
                        end_time.setVisibility(View.VISIBLE);
                        // Power-bank rows show a rental start time and a finish time taken from
                        // the order.
                        end_time.setText(listBean.getOrder().getFinished_at());
                        break;
                }
                break;
        }

        // Positive profit is printed as is after a "+ " prefix. Zero or negative takes the else
        // branch, so a profit of -1.5 shows "1.5" after "- ", and zero also gets the minus prefix.
        if (listBean.getProfit() > 0.00) {
            helper.setText(R.id.item_price, "" + listBean.getProfit());
            helper.setText(R.id.item_price_type, "+ ");
        } else {
            helper.setText(R.id.item_price, "" + Math.abs(listBean.getProfit()));
            helper.setText(R.id.item_price_type, "- ");
        }


    }
}
