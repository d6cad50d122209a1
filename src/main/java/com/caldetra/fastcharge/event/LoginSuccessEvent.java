package com.caldetra.fastcharge.event;

/**
 * 登录成功（账号密码、验证码、微信绑定手机号）
 */
public final class LoginSuccessEvent {

    public int type;

    /**
     * LoginActivity acts on type 1 only.
     */
    public LoginSuccessEvent() {
        this.type = 1;
    }
}
