/*
 * Implements AddAgencyDialogApi on top of one AddAgencyModelImpl. Device types and edits go
 * straight to the model, while adding first asks the user to confirm in a bottom dialog. Results
 * come back only through the model's EventBus events, never as return values from this class.
 */
package com.caldetra.fastcharge.agency.addAgency.view2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.agency.addAgency.model.AddAgencyModel;
import com.caldetra.fastcharge.agency.addAgency.model.AddAgencyModelImpl;
import com.caldetra.fastcharge.utils.DensityUtils;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class AddAgencyDialogHelper implements AddAgencyDialogApi {
    /**
     * One model per helper, shared by all three methods; it holds no state, so sharing it is only
     * a matter of reuse.
     */
    AddAgencyModel model = new AddAgencyModelImpl();

    @Override
    public final void loadDeviceTypes(Context context) {
        model.fetchDeviceTypes(context);
    }

    @Override
    public final void showAddAgencyDialog(final Context context, final String name, final String phone, final String profit) {
        // The dialog cannot be closed by tapping outside it. Its window is as wide as its content
        // and 242 dp high, converted to pixels by DensityUtils.
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = DensityUtils.dip2px(context, 242);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvTitle.setText("温馨提示");
        tvContent.setText("是否确认添加代理(代理信息将做为\n代理登录信息请认真核对)");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is built only when the user confirms, from the values captured when the
                // dialog was shown. The password is a BigInteger of 80 random bits, from 0 to
                // 2^80−1, written in base 36 with digits 0-9 and a-z. That gives at most 16
                // characters, because 36^16 exceeds 2^80, and fewer for small values.
                Map<String, String> registerMap = new HashMap<>();
                registerMap.put("name", name);
                registerMap.put("phone", phone);
                // A random password that no one is told: the new agent logs in first with an SMS
                // code, and the forced password change then sets one of their own.
                registerMap.put("password", new BigInteger(80, new SecureRandom()).toString(36));
                registerMap.put("profit", profit);
                model.addAgency(context, registerMap);
                // The dialog closes as soon as the request starts, and the model then shows its
                // own progress dialog.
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

    @Override
    public final void showAmendAgencyDialog(Context context, int agency_id, String name, String phone, String profit) {
        Map<String, String> amendMap = new HashMap<>();
        amendMap.put("name", name);
        amendMap.put("phone", phone);
        amendMap.put("profit", profit);
        model.amendAgency(context, agency_id, amendMap);
    }
}
