package com.caldetra.fastcharge.logInModule.forgetCode.model;

import android.content.Context;

import java.util.Map;

/**
 * 描述：忘记密码验证码Model接口
 */
public interface ForgetCodeModel
{
    /**
     * 发送验证码
     */
    void sendCode(Context context, String phone);

    /**
     * 登录请求
     */
    void login(Context context, Map<String, String> params);
}
