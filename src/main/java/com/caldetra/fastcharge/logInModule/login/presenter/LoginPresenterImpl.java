/*
 * Turns the phone and password from the login screen into request parameters and hands them to the
 * LoginRequesterImpl created with this presenter. It also builds a fixed-size, bottom-styled
 * privacy dialog that shows an HTML page bundled with the app. Opening that dialog records in
 * shared preferences that it has been shown.
 */
package com.caldetra.fastcharge.logInModule.login.presenter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.logInModule.login.network.LoginRequester;
import com.caldetra.fastcharge.logInModule.login.network.LoginRequesterImpl;
import com.caldetra.fastcharge.utils.DensityUtils;
import com.caldetra.fastcharge.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public final class LoginPresenterImpl implements LoginPresenter {
    private LoginRequester requester;

    public LoginPresenterImpl() {
        requester = new LoginRequesterImpl();
    }

    @Override
    public final void login(Context context, String phone, String password) {
        // The map becomes the request parameters. login_way is always "password" here, because
        // this path does only password login.
        Map<String, String> params = new HashMap<>();
        params.put("login_way", "password");
        params.put("phone", phone);
        params.put("password", password);
        requester.login(context, params);
    }

    @Override
    public final void showPrivacyDialog(Context context) {
        // The flag is written as soon as the dialog opens, not when it is confirmed. So the login
        // screen will not open it automatically again, even if the app closes before the user taps
        // confirm.
        SharedPreferencesUtils.getInstance(context).putBoolean("privacy", true);
        Dialog dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Fixed size of 305 by 425 density-independent pixels, converted by DensityUtils before it
        // is set on the window.
        layoutParams.width = DensityUtils.dip2px(context, 305.0F);
        layoutParams.height = DensityUtils.dip2px(context, 425.0F);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation);
        dialog.show();

        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        WebView web = contentView.findViewById(R.id.web);

        // The page is loaded from the app's assets folder, so no network is needed to show it.
        web.loadUrl("file:///android_asset/privacy.html");
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // dialog is captured from the enclosing method. Outside touches are disabled, so
                // this confirm button is the on-screen way to close it.
                dialog.dismiss();
            }
        });
    }
}
