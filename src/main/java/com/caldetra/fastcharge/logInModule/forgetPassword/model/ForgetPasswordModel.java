package com.caldetra.fastcharge.logInModule.forgetPassword.model;

import android.content.Context;

/**
 * 描述：忘记密码第一步Model接口
 */
public interface ForgetPasswordModel
{
    /**
     * 发送验证码
     */
    void sendCode(Context context, String phone);

    /**
     * 提交修改密码申请
     */
    void changePassword(Context context, String phone, String smsCode, String password);
}
