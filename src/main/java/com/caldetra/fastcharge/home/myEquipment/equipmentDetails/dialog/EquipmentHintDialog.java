/*
 * Builds two confirmation dialogs for the equipment details screen and passes loads, deletes and
 * unbinds on to a ShopOperation. Each show method inflates R.layout.dialog_hint into a
 * bottom-styled Dialog and sets its title and message. Its confirm view makes one repository call
 * and then dismisses, while cancel only dismisses. All three methods use the repository field, a
 * ShopOperationImpl created with the instance.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentDetails.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.home.myEquipment.equipmentDetails.operation.ShopOperation;
import com.caldetra.fastcharge.home.myEquipment.equipmentDetails.operation.ShopOperationImpl;
import com.caldetra.fastcharge.utils.DensityUtils;

public final class EquipmentHintDialog implements EquipmentHintDialogApi {
    /**
     * Created with the instance and not final. The confirm listeners read it when tapped, not when
     * the dialog is built, so a reassignment in between would change which repository handles the
     * tap.
     */
    ShopOperation repository = new ShopOperationImpl();

    /**
     * Only loads the shop details for id through the repository. The screen calls it on start and
     * again on each refresh event.
     */
    @Override
    public final void loadShopDetails(Context context, int id) {
        repository.loadShopDetails(context, id);
    }

    @Override
    public final void showDeleteMerchantDialog(final Context context, final int id) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        dialog.setContentView(inflate);
        // Only outside taps are blocked. The back key can still cancel the dialog, since
        // setCancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        // Width follows the layout's content, and height is fixed from dip2px(context, 242f).
        // These attributes are written back before show, so the dialog opens with them.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = DensityUtils.dip2px(context, 242f);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();
        // The views are looked up on the inflated root, which holds them whether or not show has
        // run.
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        tvTitle.setText("温馨提示");
        tvContent.setText("是否删除当前商户？");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The dialog closes as soon as deleteShop returns, and no result is checked here.
                repository.deleteShop(context, id);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public final void showUnbindEquipmentDialog(final Context context, final int id, final int equipmentId, final String name) {
        // Same window setup as the delete dialog; only the message text and the confirm action
        // differ.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = DensityUtils.dip2px(context, 242f);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        tvTitle.setText("温馨提示");
        tvContent.setText("解除绑定后，用户将无法使用设备，\n设备将回到未铺货状态。");

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Passes the shop id, device id and device name straight through. As with delete,
                // dismiss follows without checking any result.
                repository.unbindEquipment(context, id, equipmentId, name);
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
