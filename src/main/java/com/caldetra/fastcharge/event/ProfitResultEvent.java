/*
 * Carries a page of income details or a bare status code. bean stays null with the int-only
 * constructor.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.ProfitDetailBean;

/**
 * 收益明细
 * 0：第一页，100：加载更多成功，其余为请求状态码
 */
public final class ProfitResultEvent {

    public int code;
    public ProfitDetailBean bean;

    public ProfitResultEvent(int code) {
        this.code = code;
    }

    public ProfitResultEvent(int code, ProfitDetailBean bean) {
        this.code = code;
        this.bean = bean;
    }
}
