package com.caldetra.fastcharge.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;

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
        final Dialog dialog = showHintDialog(context, view);
        ((TextView) view.findViewById(R.id.tv_title)).setText("提示");
        ((TextView) view.findViewById(R.id.tv_content)).setText("下级的设备不可查看详情");
        ((TextView) view.findViewById(R.id.tv_confirm)).setText("确定");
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
    public static void showDialogCall(final Context context, final String phone) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        final Dialog dialog = showHintDialog(context, view);
        ((TextView) view.findViewById(R.id.tv_title)).setText("拨打电话");
        ((TextView) view.findViewById(R.id.tv_content)).setText(phone);
        ((TextView) view.findViewById(R.id.tv_confirm)).setText("拨打");
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                context.startActivity(dialIntent);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private static Dialog showHintDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = DensityUtils.dip2px(context, 242.0f);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();
        return dialog;
    }
}
