/*
 * Declares the two model calls: sending an SMS code to a phone, and binding a phone.
 */
package com.caldetra.fastcharge.logInModule.bindingMobile.model;

import android.content.Context;

import java.util.Map;

public interface BindingMobileModel {
    /*发送验证码*/
    void sendSmsCode(Context context, String phone);
    /*绑定微信手机号*/
    void bindMobile(Context context, Map<String, String> map);
}
