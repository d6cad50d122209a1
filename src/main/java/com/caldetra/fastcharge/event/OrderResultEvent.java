/*
 * Carries a page of subordinate orders or a bare status code. bean is filled only by the
 * two-argument constructor.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.LoanSubordinateOrderBean;

/**
 * 下级订单列表
 * 0：第一页，100：加载更多成功，其余为请求状态码
 */
public final class OrderResultEvent {

    public int code;
    public LoanSubordinateOrderBean bean;

    public OrderResultEvent(int code) {
        this.code = code;
    }

    public OrderResultEvent(int code, LoanSubordinateOrderBean bean) {
        this.code = code;
        this.bean = bean;
    }
}
