/*
 * Asks the user to confirm profit-share settings in a bottom-style dialog. On confirmation it
 * packs the settings into string fields and hands them to the submitter. The prompt text depends
 * on whether flag is the add-merchant value, and cancel only closes the dialog.
 */
package com.caldetra.fastcharge.home.myMerchan.merchantShareBenefit.presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.home.myMerchan.merchantShareBenefit.model.ProfitSubmitter;
import com.caldetra.fastcharge.home.myMerchan.merchantShareBenefit.model.RetrofitProfitSubmitter;
import com.caldetra.fastcharge.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public final class ProfitConfirmDialog implements ProfitConfirmer {

    /**
     * Every dialog this instance shows submits through the same Retrofit-backed submitter.
     */
    ProfitSubmitter submitter = new RetrofitProfitSubmitter();

    @Override
    public void showConfirm(final Context context, final int shopId, final String merchantName,
                            final String merchantPhone, final int profitRate, final int profitType,
                            final int powerViewOrder, final int withdrawFee, String flag) {

        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        dialog.setContentView(contentView);
        // A touch outside the dialog does not close it, so the user has to pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 宽度
        // Height is fixed at 242 dp, converted to pixels for the device density, while the width
        // follows the content.
        layoutParams.height = DensityUtils.dip2px(context, 242.0F);
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvTitle.setText("温馨提示");
        // flag must not be null because equals is called on it; any value other than the
        // add-merchant text gets the modify prompt.
        if (flag.equals("添加商户")) {
            tvContent.setText("是否确定当前分润设置");
        } else {
            tvContent.setText("是否确定修改分润");
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // An empty or null name is left out of the map entirely, while phone is always put
                // in, even when it is null.
                if (!TextUtils.isEmpty(merchantName)) {
                    map.put("name", merchantName);
                }
                map.put("phone", merchantPhone);
                // Numbers are sent as decimal strings; for example a profitRate of 30 becomes
                // "30".
                map.put("profit_rate", profitRate + "");
                map.put("profit_type", profitType + "");
                map.put("power_view_order", powerViewOrder + "");
                map.put("withdraw_fee", withdrawFee + "");
                // The request starts before this dialog closes; the submitter opens its own
                // progress dialog, so this one is dismissed right after the call.
                submitter.submit(context, shopId, map);
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }
}
