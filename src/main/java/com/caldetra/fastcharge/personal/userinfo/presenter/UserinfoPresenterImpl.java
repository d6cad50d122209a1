/*
 * Sits between UserinfoActivity and UserinfoModel, turning screen actions into request maps for
 * the model or into confirmation dialogs. It never handles responses itself, since the model
 * reports them over EventBus. Renaming and WeChat unbinding both end in
 * UserinfoModel.updateUserinfo with a one-entry map, while binding leaves this class through
 * WXEntryActivity.requestWeChatAuth. The two dialog methods build the same bottom dialog and
 * differ only in their texts and their confirm action.
 */
package com.caldetra.fastcharge.personal.userinfo.presenter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.personal.userinfo.model.UserinfoModel;
import com.caldetra.fastcharge.personal.userinfo.model.UserinfoModelImpl;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.ToastUtils;
import com.caldetra.fastcharge.wxapi.WXEntryActivity;

import java.util.HashMap;
import java.util.Map;

public final class UserinfoPresenterImpl implements UserinfoPresenter {
    /**
     * Each presenter makes its own UserinfoModelImpl, which has no fields, so every call here
     * starts an independent request.
     */
    UserinfoModel model = new UserinfoModelImpl();

    @Override
    public final void loadUserinfo(Context context) {
        model.requestUserinfo(context);
    }

    @Override
    public final void updateName(Context context, String name) {
        // TextUtils.isEmpty is true for both null and "", so either stops here with a toast and no
        // request; a name made only of spaces is not empty and is sent as it is.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("名字不能为空");
            return;
        }
        // The map is handed to senAmendUserinfo as the request parameters; here it holds only the
        // "name" entry.
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        model.updateUserinfo(context, map);
    }

    @Override
    public final void showUnbindWeChatDialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        dialog.setContentView(contentView);
        // Outside touches do not close the dialog; the cancel and confirm handlers below each
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Height is a fixed 242 passed through DensityUtils.dip2px, while the width follows the
        // content.
        params.height = DensityUtils.dip2px(context, 242.0F);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        // Showing before the lookups does no harm, because the views are found on contentView,
        // which was inflated above.
        dialog.show();
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        tv_title.setText("是否解除绑定");
        tv_content.setText("解绑后，再次绑定需重新进行授权\n是否确定解绑？");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // This single entry is the whole request; its success reply makes UserinfoActivity
                // finish, as a rename does.
                map.put("remove_wx", "1");
                model.updateUserinfo(context, map);
                // The dialog closes at once; the outcome arrives later as a UserinfoEvent, not
                // here.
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

    @Override
    public final void showBindWeChatDialog(final Context context) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = DensityUtils.dip2px(context, 242.0F);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        tv_title.setText("是否绑定微信");
        tv_content.setText("绑定后，可使用微信登录，提现功能\n是否绑定微信？");
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts WeChat authorisation through a static call; nothing in this class
                // receives its result or reloads the screen afterwards.
                WXEntryActivity.requestWeChatAuth();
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
