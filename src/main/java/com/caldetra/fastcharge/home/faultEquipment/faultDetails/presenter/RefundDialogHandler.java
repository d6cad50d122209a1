/*
 * Presenter behind the fault details screen. Loading is passed straight to FaultRequestImpl, while
 * a refund first goes through a bottom confirmation dialog: its confirm button calls refund and
 * its cancel button only closes it. Results come back through FaultRequestImpl's EventBus posts,
 * not through this class.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultDetails.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.home.faultEquipment.faultDetails.model.FaultRequestImpl;
import com.caldetra.fastcharge.home.faultEquipment.faultDetails.model.FaultRequestService;
import com.caldetra.fastcharge.utils.DensityUtils;

public final class RefundDialogHandler implements FaultRefundHandler {


    /**
     * Created with the handler and used by both methods, so each presenter instance works through
     * its own FaultRequestImpl.
     */
    FaultRequestService requestService = new FaultRequestImpl();

    @Override
    public void loadDetails(Context context, int breakId) {
        requestService.loadDetails(context, breakId);
    }

    @Override
    public void showRefundDialog(final Context context, final int refundId) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        dialog.setContentView(inflate);
        // Taps outside the dialog do not dismiss it, so it closes through its two buttons or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Height is fixed at 242 dp, converted to pixels by DensityUtils, while the width wraps
        // the content.
        attributes.height = DensityUtils.dip2px(context, 242);

        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();
        // The views are looked up after show(); this works because they belong to the inflated
        // layout already set as content.
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);

        tvTitle.setText("温馨提示");
        tvContent.setText("是否确认退款");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refund starts before the dialog is dismissed; refund shows its own progress
                // dialog on the same context.
                requestService.refund(context, refundId);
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
