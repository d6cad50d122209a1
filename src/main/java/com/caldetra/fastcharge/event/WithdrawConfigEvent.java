package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.WithdrawsConfigBean;

/**
 * 提现
 * 0：提现配置，1：提现成功，3：验证码已发送，其余为请求状态码
 */
public final class WithdrawConfigEvent {

    public int type;
    public WithdrawsConfigBean response;

    public WithdrawConfigEvent(int type) {
        this.type = type;
    }

    /**
     * Carrying a bean always sets type 0; the int constructor leaves response null.
     */
    public WithdrawConfigEvent(WithdrawsConfigBean response) {
        this.type = 0;
        this.response = response;
    }
}
