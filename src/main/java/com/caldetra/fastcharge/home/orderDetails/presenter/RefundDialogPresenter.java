/*
 * Presenter for the order details screen: loading passes straight to OrderDetailsModelImpl, while
 * refunding first asks for confirmation in a bottom dialog built from dialog_hint. Only the
 * confirm button starts the refund, so no request is sent when the user cancels.
 */
package com.caldetra.fastcharge.home.orderDetails.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.home.orderDetails.model.OrderDetailsModel;
import com.caldetra.fastcharge.home.orderDetails.model.OrderDetailsModelImpl;
import com.caldetra.fastcharge.utils.DensityUtils;

public final class RefundDialogPresenter implements OrderOperation {
    /**
     * Created once per presenter and shared by loading and by every refund dialog.
     */
    OrderDetailsModel model;
    public RefundDialogPresenter() {
        model = new OrderDetailsModelImpl();
    }

    @Override
    public void loadOrderDetails(Context context, String id, String role) {
        model.loadOrderDetails(context, id, role);
    }

    @Override
    public void showRefundDialog(Context context, String id, String role) {
        // A new dialog is built on each call; touching outside does not close it, so only confirm
        // or cancel ends it.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width follows content while height is fixed at 242 dp, converted to pixels for this
        // context's screen density.
        params.height = DensityUtils.dip2px(context, 242);
        dialog.getWindow().setAttributes(params);
        //设置显示动画
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();
        //初始化控件
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvTitle.setText("温馨提示");
        tvContent.setText("是否确定退款？");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refund is started before dismissing; its progress dialog and results come
                // from the model, not from this dialog.
                model.refundOrder(context, id, role);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
