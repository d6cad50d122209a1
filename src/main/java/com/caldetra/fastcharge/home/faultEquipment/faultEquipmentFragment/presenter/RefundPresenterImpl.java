/*
 * Presenter that hands list loading and paging straight to a FaultEquipmentRemoteSource, and shows
 * a bottom dialog that asks before it requests a refund.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultEquipmentFragment.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.home.faultEquipment.faultEquipmentFragment.data.FaultEquipmentRemoteSource;
import com.caldetra.fastcharge.home.faultEquipment.faultEquipmentFragment.data.FaultEquipmentSource;
import com.caldetra.fastcharge.utils.DensityUtils;

public final class RefundPresenterImpl implements RefundPresenter {
    /**
     * One remote source per presenter; every call here, including the refund made from the dialog,
     * goes through it.
     */
    FaultEquipmentSource delegate = new FaultEquipmentRemoteSource();

    @Override
    public final void loadData(final Context context,final String flag,String sn,String startTime,String endTime,String equipmentData) {
        delegate.requestFaultList( context,flag,sn,startTime,endTime,equipmentData);
    }

    @Override
    public final void loadNextPage(String nextPage,String flag) {
        delegate.loadNextPage(nextPage,flag);
    }

    @Override
    public final void showConfirmDialog(final Context context,final String flag,final int  refundId) {
        // The dialog is built anew on each call, so nothing is kept between refunds; refundId and
        // flag are captured by the confirm listener.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        dialog.setContentView(view);
        // A stray tap outside the dialog does not close it; the cancel and confirm buttons close
        // it.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width follows the layout's content while height is fixed at 242 dp, converted to pixels
        // for this context.
        layoutParams.height = DensityUtils.dip2px(context, 242.0F);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();

        TextView title = view.findViewById(R.id.tv_title);
        TextView content =  view.findViewById(R.id.tv_content);
        TextView cancel =  view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        title.setText("温馨提示");
        content.setText("是否确认退款");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refund is requested before the dialog closes; what happens next is left to
                // the delegate.
                delegate.requestRefund(context,flag,refundId);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

}
