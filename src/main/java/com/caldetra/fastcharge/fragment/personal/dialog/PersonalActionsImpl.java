/*
 * Implements the personal page actions by handing user-info loading to a UserinfoLoaderImpl built
 * once per instance, and by building a bottom-styled hint dialog that shows a phone number. On
 * confirm, the dialog opens the system dialer with that number. No dialog state is kept in this
 * class: each showCallDialog call inflates a fresh layout and wires its own cancel and confirm
 * listeners.
 */
package com.caldetra.fastcharge.fragment.personal.dialog;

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
import com.caldetra.fastcharge.fragment.personal.userinfo.UserinfoLoader;
import com.caldetra.fastcharge.fragment.personal.userinfo.UserinfoLoaderImpl;
import com.caldetra.fastcharge.utils.DensityUtils;

/**
 * @Description: 作用说明:事件类
 * @Describe: 描述: 个人接口实现类
 */

public final class PersonalActionsImpl implements PersonalActions {

    private UserinfoLoader loader;


    /**
     * The loader is created here, so every loadUserinfo call on this instance reuses the same
     * UserinfoLoaderImpl.
     */
    public PersonalActionsImpl() {
        this.loader = new UserinfoLoaderImpl();
    }

    /**
     * 加载用户信息
     * @param context 上下文
     */
    @Override
    public final void loadUserinfo(Context context) {
        loader.loadUserinfo(context);
    }
    /**
     * 拨打电话弹出框
     *
     * @param context 上下文
     * @param phone   电话号码
     */
    @Override
    public final void showCallDialog(final Context context, final String phone) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);

        // The layout is inflated without a parent because the dialog becomes its container through
        // setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint, null);

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        // Width wraps the content, while height is fixed by converting 242.0f through
        // DensityUtils.dip2px. The edited attributes only take effect once they are written back
        // with setAttributes.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = DensityUtils.dip2px(context, 242.0f);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();

        // These lookups work after show because they search the same inflated view that was passed
        // to setContentView.
        TextView hint = view.findViewById(R.id.tv_title);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        TextView content = view.findViewById(R.id.tv_content);

        hint.setText("拨打电话");
        content.setText(phone);
        confirm.setText("拨打");

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call. The dialog is dismissed after the dialer is started.
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone ));
                context.startActivity(dialIntent);
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
