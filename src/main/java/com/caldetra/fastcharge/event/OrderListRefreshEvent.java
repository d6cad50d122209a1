/*
 * Carries an in-rental order list result. flag names the list it belongs to, and bean stays null
 * for codes sent without a page.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;

/**
 * 租借中订单列表，flag 为列表标识
 * 0：第一页，100：加载更多成功，1：重新加载
 */
public final class OrderListRefreshEvent {

    public int code;
    public TodaySubordinateOrderBean bean;
    public String flag;

    public OrderListRefreshEvent(int code, String flag) {
        this.code = code;
        this.flag = flag;
    }

    public OrderListRefreshEvent(int code, TodaySubordinateOrderBean bean, String flag) {
        this.code = code;
        this.bean = bean;
        this.flag = flag;
    }
}
