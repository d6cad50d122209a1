package com.caldetra.fastcharge.logInModule.forgetPassword.presenter;

import android.content.Context;

/**
 * Entry points the forgot-password screen calls; each receives field text exactly as typed.
 */
public interface PasswordPresenter {
    /**
     * 发送验证码
     * @param mobile 手机号
     */
    void sendVerificationCode(Context context, String mobile);

    /**
     * 修改密码
     * @param mobile 手机号
     * @param code 验证码
     * @param password 密码
     * @param repetition 重复密码
     */
    void resetPassword(Context context,String mobile,String code,String password,String repetition);

}
