/*
 * Connects the order screen to OrderDataSource. List loads pass straight through to an
 * OrderDataRepository, while a refund first asks the user in a dialog and calls refundOrder only
 * once they confirm. Results come back to the screen through the repository's EventBus posts, not
 * through this class.
 */
package com.caldetra.fastcharge.commercial.earningsOrder.earningsOrderFragment.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.commercial.earningsOrder.earningsOrderFragment.model.OrderDataRepository;
import com.caldetra.fastcharge.commercial.earningsOrder.earningsOrderFragment.model.OrderDataSource;
import com.caldetra.fastcharge.utils.DensityUtils;

public final class RefundDialogHandler  implements RefundHandler{
    /**
     * Created in the constructor and never replaced, so every call goes to the same
     * OrderDataRepository.
     */
    OrderDataSource repository;
    public RefundDialogHandler() {
        this.repository = new OrderDataRepository();
    }

    @Override
    public void loadOrders(Context context, String orderFlag) {
        repository.loadOrders(context, orderFlag);
    }

    @Override
    public void loadMoreOrders(String orderUrl, String orderFlag) {
        repository.loadMoreOrders(orderUrl, orderFlag);
    }

    /**
     * Builds a bottom dialog from dialog_hint that ignores touches outside it, with content width
     * and a fixed height. It shows the dialog, fills in the title and question, and wires the two
     * buttons.
     */
    @Override
    public void showRefundDialog(final Context context, final String orderFlag, final int orderId) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = DensityUtils.dip2px(context,242);
        // The height of 242 dp is converted to pixels for this device.
        dialog.getWindow().setAttributes(params);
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

            public void onClick(View v) {
                // The refund request, with its own progress dialog, starts before this dialog
                // closes; its outcome reaches the screen only as events.
                repository.refundOrder(context,orderFlag, orderId);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no request is made.
                dialog.dismiss();
            }
        });
    }

}
