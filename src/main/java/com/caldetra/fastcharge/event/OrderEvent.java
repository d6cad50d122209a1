/*
 * Carries a today or all-orders list result tagged with flag, so several lists can share this
 * event. data is null when it is built from code and flag alone.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;

/**
 * 今日/全部订单列表，flag 为列表标识
 * 0：第一页，100：加载更多成功，1：重新加载
 */
public final class OrderEvent {

    public int code;
    public TodaySubordinateOrderBean data;
    public String flag;

    public OrderEvent(int code, String flag) {
        this.code = code;
        this.flag = flag;
    }

    public OrderEvent(int code, TodaySubordinateOrderBean data, String flag) {
        this.code = code;
        this.data = data;
        this.flag = flag;
    }
}
