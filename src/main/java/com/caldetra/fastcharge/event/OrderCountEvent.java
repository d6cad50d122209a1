/*
 * Carries the tab counts for in-rental orders. The argument's type sets flag: own-order data gives
 * 0, subordinate data gives 1, and the other field stays null.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.LoanSubordinateOrderBean;
import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;

/**
 * 租借中订单-标签页数量
 * 0：本人订单（data），1：下级订单（subordinateData）
 */
public final class OrderCountEvent {

    public int flag;
    public TodaySubordinateOrderBean data;
    public LoanSubordinateOrderBean subordinateData;

    public OrderCountEvent(TodaySubordinateOrderBean data) {
        this.flag = 0;
        this.data = data;
    }

    public OrderCountEvent(LoanSubordinateOrderBean subordinateData) {
        this.flag = 1;
        this.subordinateData = subordinateData;
    }
}
