/*
 * Sits between the binding screen and the model, which the constructor creates and which does all
 * network work. Only the SMS request is checked here; bind inputs are just packed into a map.
 */
package com.caldetra.fastcharge.logInModule.bindingMobile.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.caldetra.fastcharge.logInModule.bindingMobile.model.BindingMobileModel;
import com.caldetra.fastcharge.logInModule.bindingMobile.model.BindingMobileModelImpl;
import com.caldetra.fastcharge.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class BindingMobilePresenterImpl implements BindingMobilePresenter {
    private BindingMobileModel model;

    public BindingMobilePresenterImpl() {
        model = new BindingMobileModelImpl();
    }

    @Override
    public void sendSmsCode(Context context,String phone) {
        // TextUtils.isEmpty is true for null as well as "", so a phone field that was never edited
        // also stops here.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
            return;
        }
        model.sendSmsCode(context,phone);
    }

    @Override
    public void bindMobile(Context context,String phone, String verificationCode, String openid, String unionId) {
        // No checks here: phone, sms_code, openid and unionid go to the model as given, and
        // HashMap keeps null values.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("sms_code", verificationCode);
        map.put("openid", openid);
        map.put("unionid", unionId);
        model.bindMobile(context,map);
    }
}
