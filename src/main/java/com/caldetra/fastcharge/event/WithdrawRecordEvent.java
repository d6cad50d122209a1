/*
 * Carries a page of withdrawal records or a bare status code. bean stays null unless the
 * two-argument constructor is used.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.WithdrawRecordBean;

/**
 * 提现记录
 * 0：第一页，100：加载更多成功，其余为请求状态码
 */
public final class WithdrawRecordEvent {

    public int code;
    public WithdrawRecordBean bean;

    public WithdrawRecordEvent(int code) {
        this.code = code;
    }

    public WithdrawRecordEvent(int code, WithdrawRecordBean bean) {
        this.code = code;
        this.bean = bean;
    }
}
