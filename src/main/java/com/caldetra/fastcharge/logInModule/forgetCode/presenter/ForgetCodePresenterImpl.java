/*
 * Passes sendCode straight to the model and turns login's phone and code into the parameter map
 * that the model sends.
 */
package com.caldetra.fastcharge.logInModule.forgetCode.presenter;

import android.content.Context;

import com.caldetra.fastcharge.logInModule.forgetCode.model.ForgetCodeModel;
import com.caldetra.fastcharge.logInModule.forgetCode.model.ForgetCodeModelImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：忘记密码验证码presenter实现
 */
public final class ForgetCodePresenterImpl implements ForgetCodePresenter
{
    private ForgetCodeModel model;

    /**
     * Each presenter creates its own ForgetCodeModelImpl. That class has no fields, so nothing
     * needs sharing or cleanup.
     */
    public ForgetCodePresenterImpl()
    {
        model = new ForgetCodeModelImpl();
    }

    @Override
    public final void sendCode(Context context, String phone)
    {
        model.sendCode(context, phone);
    }

    @Override
    public final void login(Context context, String phone, String code)
    {
        Map<String, String> param = new HashMap<>();
        // login_way is fixed to sms_code here. Together with phone and sms_code, it forms the
        // whole request map.
        param.put("login_way", "sms_code");      //登陆方式
        param.put("phone", phone);
        param.put("sms_code", code);

        model.login(context, param);
    }
}
