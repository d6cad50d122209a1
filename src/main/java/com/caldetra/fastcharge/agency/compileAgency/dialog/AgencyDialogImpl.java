/*
 * Sits between the agent edit screen and the network layer. Detail loading is forwarded straight
 * to an AgencyRequest. Deletion first shows a confirmation dialog and sends the delete request
 * only when the user confirms. Both methods need a Context that can host a Dialog and reach
 * resources.
 */
package com.caldetra.fastcharge.agency.compileAgency.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.agency.compileAgency.request.AgencyRequest;
import com.caldetra.fastcharge.agency.compileAgency.request.AgencyRequestImpl;
import com.caldetra.fastcharge.utils.DensityUtils;

/**
 * @description: 代理编辑界面弹框实现接口
 */
public final class AgencyDialogImpl implements AgencyDialog {
    /**
     * One AgencyRequestImpl per instance; it holds no state of its own, so both methods simply
     * forward to it.
     */
    AgencyRequest request=new AgencyRequestImpl();
    @Override
    public final void loadAgentDetails(final Context context, int id) {
        request.loadAgentDetails(context,id);
    }

    @Override
    public final void deleteAgent(final Context context, final int id) {
        // A new dialog is built on each call; tapping outside is blocked below, so only the cancel
        // or confirm button closes it.
        final Dialog dialog=new Dialog(context, R.style.BottomDialog);
        View view= LayoutInflater.from(context).inflate(R.layout.dialog_hint,null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width =WindowManager.LayoutParams.WRAP_CONTENT;
        // Width wraps the content, and height is fixed at 242 dp, converted to pixels for this
        // device's density.
        layoutParams.height=DensityUtils.dip2px(context,242);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_title.setText("温馨提示");
        tv_content.setText("是否确定删除代理");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs asynchronously, so the dialog closes right away; the outcome
                // arrives later through the request's EventBus posts.
                request.deleteAgent(context,id);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
