/*
 * Reports one forgot-password step as a single result code.
 */
package com.caldetra.fastcharge.event;

/**
 * 忘记密码
 * 1：验证码已发送，其余：关闭页面
 */
public final class PasswordEvent {

    public int result;

    public PasswordEvent(int result) {
        this.result = result;
    }
}
