/*
 * Shows two dialogs. One is a fixed-text notice inflated from dialog_hint and shown in the
 * BottomDialog style with a slide animation. The other is a call prompt left entirely to
 * PhoneDialogHelper.
 */
package com.caldetra.fastcharge.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.commercial.agentCooperation.presenter.PhoneDialogHelper;

/**
 * 名称：DialogUtils
 * 简介：提示弹窗、拨打电话弹窗（布局 dialog_hint）
 */
public class DialogUtils {

    /**
     * 下级设备不可查看详情的提示
     */
    public static void showDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // The width wraps the content while the height is pinned to 242 dp, converted to pixels by
        // DensityUtils.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = DensityUtils.dip2px(context, 242.0f);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();
        ((TextView) view.findViewById(R.id.tv_title)).setText("提示");
        ((TextView) view.findViewById(R.id.tv_content)).setText("下级的设备不可查看详情");
        ((TextView) view.findViewById(R.id.tv_confirm)).setText("确定");
        // One listener serves both buttons because the notice offers no choice and either tap only
        // closes it. Outside taps do nothing because of setCanceledOnTouchOutside(false).
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        view.findViewById(R.id.tv_confirm).setOnClickListener(dismiss);
        view.findViewById(R.id.tv_cancel).setOnClickListener(dismiss);
    }

    /**
     * 拨打电话弹窗，确定后打开拨号界面
     */
    public static void showDialogCall(Context context, String phone) {
        // A new helper is made for each call, and nothing is kept here.
        new PhoneDialogHelper().showCallDialog(context, phone);
    }
}
