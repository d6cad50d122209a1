/*
 * Puts a name and phone into a form map for CooperationSubmitter. It also shows a bottom dialog
 * that opens the dialer with a given number once confirmed. Submission results arrive as the
 * submitter's EventBus events, not through this class.
 */
package com.caldetra.fastcharge.commercial.agentCooperation.presenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.commercial.agentCooperation.model.CooperationSubmitter;
import com.caldetra.fastcharge.commercial.agentCooperation.model.CooperationSubmitterImpl;
import com.caldetra.fastcharge.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public final class PhoneDialogHelper implements AgentActions {
    /**
     * Created once per helper and reused for every submit call.
     */
    private CooperationSubmitter submitter = new CooperationSubmitterImpl();

    @Override
    public final void submitAgentInfo(Context context, String name, String phone) {
        // The keys name and phone are the form field names sent. A null value is stored as-is,
        // since HashMap permits nulls.
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("phone", phone);
        submitter.submit(context, map);
    }

    @Override
    public final void showCallDialog(final Context context, final String phone) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        dialog.setContentView(contentView);
        // Touches outside the dialog do not close it; both buttons dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Changes to these attributes take effect once setAttributes is called on the window. The
        // width wraps the layout's content.
        WindowManager.LayoutParams lp = window.getAttributes();
        // The height is fixed from DensityUtils.dip2px(context, 242).
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = DensityUtils.dip2px(context, 242.0f);
        window.setAttributes(lp);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();
        // These views come from the already inflated contentView, so they can be looked up after
        // show().
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvTitle.setText("拨打电话");
        tvContent.setText(phone);
        tvConfirm.setText("拨打");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. The user still
                // places the call, so no call permission is needed.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
                context.startActivity(intent);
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
