/*
 * Builds query maps from the view's arguments and forwards them to an OrderNetworkRequester that
 * it creates itself. Plain and filtered loading both end in the same loadOrders request and differ
 * only in the keys put into the map. Refunds pass through a confirmation dialog before anything is
 * sent.
 */
package com.caldetra.fastcharge.home.loan.loanIOrder.presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.home.loan.loanIOrder.network.OrderNetworkRequester;
import com.caldetra.fastcharge.home.loan.loanIOrder.network.OrderRequester;
import com.caldetra.fastcharge.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public final class OrderPresenterImpl implements OrderPresenter {

    OrderRequester api = new OrderNetworkRequester();

    @Override
    public final void loadOrders(Context context, String flag, String state) {
        Map<String, String> map = new HashMap<>();
        // state must be non-null because equals is called on it; only the one fixed literal adds
        // find_flag=renting.
        if (state.equals("租借中")) {
            map.put("find_flag", "renting");
        }
        // Flag "0" requests without agent_id; any other flag value, for example "12", is sent as
        // agent_id=12.
        if (!flag.equals("0")) {
            map.put("agent_id", flag);
        }
        api.loadOrders(context, map, flag);
    }

    @Override
    public final void loadMoreOrders(String nextPageUrl, String flag) {
        api.loadMoreOrders(nextPageUrl, flag);
    }

    @Override
    public final void loadFilteredOrders(Context context, String flag, String state, String sn, String commercialName, String startTime, String endTime, String equipmentData) {
        // Filtered requests never include agent_id, whatever the flag is. For example, sn "A1"
        // with empty times and shop name, and equipmentData equal to the checked literal, yields
        // {sn=A1, is_screen=1}, plus find_flag when state matches.
        Map<String, String> map = new HashMap<>();
        if (state.equals("租借中")) {
            map.put("find_flag", "renting");
        }
        if (!TextUtils.isEmpty(sn)) {
            map.put("sn", sn);
        }
        // equipmentData must be non-null; only the one fixed literal leaves device_type out.
        if (!equipmentData.equals("全部")) {
            map.put("device_type", equipmentData);
        }
        if (!TextUtils.isEmpty(commercialName)) {
            map.put("shop_name", commercialName);
        }
        if (!TextUtils.isEmpty(startTime)) {
            map.put("time_begin", startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            map.put("time_end", endTime);
        }
        // is_screen=1 is added to every filtered request, including one where every filter is
        // empty.
        map.put("is_screen", "1");
        api.loadOrders(context, map, flag);
    }

    @Override
    public final void refundOrder(final Context context, final int id, final String flag) {
        // Nothing is sent until the confirm button is pressed; cancelling only closes the dialog
        // and posts no event.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        //调整dialog背景大小
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The height is fixed at 242 dp, converted to pixels for the current screen density.
        layoutParams.height = DensityUtils.dip2px(context, 242);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);

        tv_title.setText("温馨提示");
        tv_content.setText("是否确定退款？");

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The network call starts before the dialog closes; its result comes back as an
                // event, not to this listener.
                api.refundOrder(context, id, flag);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

}
