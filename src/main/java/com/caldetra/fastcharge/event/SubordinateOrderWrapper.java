/*
 * Holds a caller-chosen type and label, with an optional subordinate-order bean.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;

/**
 * 今日下级订单
 */
public final class SubordinateOrderWrapper {

    public int type;
    public TodaySubordinateOrderBean order;
    public String label;

    /**
     * Type is chosen by the caller even when an order bean is given.
     */
    public SubordinateOrderWrapper(int type, TodaySubordinateOrderBean order, String label) {
        this.type = type;
        this.order = order;
        this.label = label;
    }

    /**
     * Leaves order null; only the type and label are carried.
     */
    public SubordinateOrderWrapper(int type, String label) {
        this.type = type;
        this.label = label;
    }

}
