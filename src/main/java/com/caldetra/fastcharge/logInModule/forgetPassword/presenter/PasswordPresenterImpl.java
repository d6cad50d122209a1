/*
 * Checks the forgot-password form input and passes it to a ForgetPasswordModel only when every
 * check passes. Otherwise it shows a toast and stops.
 */
package com.caldetra.fastcharge.logInModule.forgetPassword.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.caldetra.fastcharge.logInModule.forgetPassword.model.ForgetPasswordModel;
import com.caldetra.fastcharge.logInModule.forgetPassword.model.ForgetPasswordModelImpl;
import com.caldetra.fastcharge.utils.RegexUtils;
import com.caldetra.fastcharge.utils.ToastUtils;

public final class PasswordPresenterImpl implements PasswordPresenter {
  /**
   * One model is created per presenter and used for both the send-code and change-password
   * requests.
   */
  private ForgetPasswordModel model = new ForgetPasswordModelImpl();

  @Override
  public void sendVerificationCode(Context context, String mobile) {
    // Only emptiness is checked here, not number format, so any non-empty text is sent to the
    // model.
    if (TextUtils.isEmpty(mobile)) {
      ToastUtils.show("手机号不能为空");
    } else {
      model.sendCode(context, mobile);
    }
  }

  @Override
  public void resetPassword(Context context, String mobile, String code, String password,
    String repetition) {
    // Checks run in order, and the first failure shows its own toast and returns. For example, a
    // valid mobile with code "12345" stops at the code check, and the password is never examined.
    if (!RegexUtils.isMobile(mobile)) {
      ToastUtils.show("手机号码不正确");
      return;
    }
    if (code.length() < 6) {
      ToastUtils.show("验证码错误");
      return;
    }
    if (password.length() < 6) {
      ToastUtils.show("密码不能低于6位");
      return;
    }
    if (TextUtils.isEmpty(password)) {
      ToastUtils.show("请再次输入密码");
      return;
    }
    // This is an exact text match, so "abc123" and "abc123 " count as different.
    if (!password.equals(repetition)) {
      ToastUtils.show("2次密码不一致");
      return;
    }

    model.changePassword(context, mobile, code, password);
  }
}
