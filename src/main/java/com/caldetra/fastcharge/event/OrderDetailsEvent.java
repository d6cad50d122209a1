package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.OrderDetailsBean;

/**
 * 订单详情
 * 0：详情，1：关闭页面
 */
public final class OrderDetailsEvent {

    public int type;
    public OrderDetailsBean bean;

    /**
     * A bare event (failed load or refund done) is type 1, which closes the screen.
     */
    public OrderDetailsEvent() {
        this.type = 1;
    }

    public OrderDetailsEvent(OrderDetailsBean bean) {
        this.type = 0;
        this.bean = bean;
    }
}
