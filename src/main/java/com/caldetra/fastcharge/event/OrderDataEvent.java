/*
 * Carries the tab counts for today's orders. The bean type passed in sets type to 0 or 1, and only
 * the matching field is filled.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.LoanSubordinateOrderBean;
import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;

/**
 * 今日订单-标签页数量
 * 0：本人订单（ownOrderData），1：下级订单（subordinateOrderData）
 */
public final class OrderDataEvent {

    /**
     * Check this before reading either bean, because the other one is null.
     */
    public int type;
    public TodaySubordinateOrderBean ownOrderData;
    public LoanSubordinateOrderBean subordinateOrderData;

    public OrderDataEvent(TodaySubordinateOrderBean ownOrderData) {
        this.type = 0;
        this.ownOrderData = ownOrderData;
    }

    public OrderDataEvent(LoanSubordinateOrderBean subordinateOrderData) {
        this.type = 1;
        this.subordinateOrderData = subordinateOrderData;
    }
}
