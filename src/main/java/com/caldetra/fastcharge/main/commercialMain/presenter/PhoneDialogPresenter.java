/*
 * Backs the merchant home screen with two actions. It passes trader-info loads to
 * TraderInfoFetcher, whose result comes back as EventBus events rather than a return value. It
 * also shows a bottom dialog that offers to dial a given number. The confirm button hands the
 * number to the system dialer, and the cancel button only closes the dialog.
 */
package com.caldetra.fastcharge.main.commercialMain.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.main.commercialMain.model.TraderInfoContract;
import com.caldetra.fastcharge.main.commercialMain.model.TraderInfoFetcher;
import com.caldetra.fastcharge.utils.DensityUtils;

public class PhoneDialogPresenter implements PhoneDialogContract
{
    /**
     * TraderInfoFetcher has no fields, so one instance can serve repeated loads.
     */
    private TraderInfoContract fetcher = new TraderInfoFetcher();

    @Override
    public void loadTraderInfo(Context context)
    {
        fetcher.load(context);
    }

    @Override
    public void showCallDialog(final Context context,
                               final String phone)
    {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        // Inflated with a null parent, so the window size below is set explicitly rather than
        // taken from the layout root.
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        dialog.setContentView(inflate);
        // Touches outside do not close the dialog; the two buttons below call dismiss.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow()
                .getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // 242 dp is converted to pixels for the device density, while the width follows the
        // content.
        layoutParams.height = DensityUtils.dip2px(context, 242.0F);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        TextView tvCancel = inflate.findViewById(R.id.tv_cancel);
        TextView tvConfirm = inflate.findViewById(R.id.tv_confirm);
        tvTitle.setText("拨打电话");
        tvContent.setText(phone);
        tvConfirm.setText("拨打");
        //确认
        tvConfirm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                context.startActivity(dialIntent);
                // Dismissed after the dialer is started, so the dialog is gone when the user comes
                // back.
                dialog.dismiss();
            }
        });
        //取消
        tvCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
    }
}
