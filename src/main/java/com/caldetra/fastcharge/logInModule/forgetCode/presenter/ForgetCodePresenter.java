/*
 * Declares the two actions the screen calls: sending a code and logging in with it.
 */
package com.caldetra.fastcharge.logInModule.forgetCode.presenter;

import android.content.Context;

/**
 * 描述：忘记密码验证码presenter接口
 */
public interface ForgetCodePresenter
{
    void sendCode(Context context, String phone);

    void login(Context context, String phone, String code);
}
