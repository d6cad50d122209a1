/*
 * Entry points the screen calls to request an SMS code and to bind a phone.
 */
package com.caldetra.fastcharge.logInModule.bindingMobile.presenter;

import android.content.Context;

public interface BindingMobilePresenter {
    void sendSmsCode(Context context,String phone);

    void bindMobile(Context context,String phone, String verificationCode, String openid, String unionId);
}
