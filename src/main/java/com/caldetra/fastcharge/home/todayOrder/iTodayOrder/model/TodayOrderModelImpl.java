/*
 * Turns screen filter values into request parameter maps, hands them to a TodayOrderRequest, and
 * shows a confirmation dialog before asking it to refund an order. The three load methods share
 * one pattern: they add a key only when its value is set, then call loadOrders with the agent id
 * passed separately. Paging and refund go straight to the request object.
 */
package com.caldetra.fastcharge.home.todayOrder.iTodayOrder.model;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.home.todayOrder.iTodayOrder.request.TodayOrderRequest;
import com.caldetra.fastcharge.home.todayOrder.iTodayOrder.request.TodayOrderRequestImpl;
import com.caldetra.fastcharge.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public final class TodayOrderModelImpl implements TodayOrderModel {

    /**
     * Created once in the constructor and used by every method; all network work goes through it.
     */
    TodayOrderRequest request;

    public TodayOrderModelImpl() {
        request = new TodayOrderRequestImpl();
    }

    @Override
    public void loadAgentOrders(Context context, String agentId, String state) {
        Map<String, String> params = new HashMap<>();
        if (state.equals("今日订单")) {
            params.put("find_flag", "today");
        }
        if (!agentId.equals("0")) {
            params.put("agent_id", agentId);
        }
        request.loadOrders(context, params, agentId);
    }

    @Override
    public void loadMoreOrders(String url, String flag) {
        request.loadMoreOrders(url, flag);
    }

    @Override
    public void loadOrdersByFilter(Context context, String agentId, String state, String sn,
                                   String commercialName, String agentName, String equipmentData) {
        Map<String, String> params = new HashMap<>();
        if (state.equals("今日订单")) {
            params.put("find_flag", "today");
        }
        if (!TextUtils.isEmpty(sn)) {
            params.put("sn", sn);
        }
        // Any device type other than the literal 全部 is sent as device_type, so equipmentData must
        // not be null.
        if (!equipmentData.equals("全部")) {
            params.put("device_type", equipmentData);
        }
        if (!TextUtils.isEmpty(commercialName)) {
            params.put("shop_name", commercialName);
        }
        if (!TextUtils.isEmpty(agentName)) {
            params.put("agent_name", agentName);
        }
        // is_screen=1 is added on every filtered load, unlike loadAgentOrders. For example, state
        // 今日订单 with an empty sn and agent name, device 全部 and shop A gives find_flag=today,
        // shop_name=A and is_screen=1.
        params.put("is_screen", "1");
        request.loadOrders(context, params, agentId);
    }

    @Override
    public void loadOrdersByDate(Context context, String agentId, String state, String sn,
                                 String commercialName, String agentName, String startTime, String endTime) {
        Map<String, String> params = new HashMap<>();
        if (state.equals("今日订单")) {
            params.put("find_flag", "today");
        }
        if (!TextUtils.isEmpty(sn)) {
            params.put("sn", sn);
        }
        // Either time bound may be sent alone, and empty strings are skipped rather than sent.
        if (!TextUtils.isEmpty(startTime)) {
            params.put("time_begin", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            params.put("time_end", endTime);
        }

        if (!TextUtils.isEmpty(commercialName)) {
            params.put("shop_name", commercialName);
        }
        if (!TextUtils.isEmpty(agentName)) {
            params.put("agent_name", agentName);
        }
        params.put("is_screen", "1");

        request.loadOrders(context, params, agentId);
    }

    @Override
    public void refund(final Context context, final int orderId, final String flag) {
        // The dialog only collects confirmation, and the refund request is sent from the confirm
        // button rather than when the dialog opens. Touches outside do not close it, and its
        // height is fixed at 242 dp converted to pixels for this device.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = DensityUtils.dip2px(context,242);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);//添加动画
        dialog.show();
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        tv_title.setText("温馨提示");
        tv_content.setText("是否确定退款？");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes out before the dialog is dismissed; cancel only dismisses and
                // sends nothing.
                request.refundOrder(context,orderId,flag);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
