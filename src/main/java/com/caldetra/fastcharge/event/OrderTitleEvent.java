/*
 * Pairs a subordinate agent's order counts with the title text shown above them. The single
 * constructor stores both references.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;

/**
 * 下级代理商订单-标题数量
 */
public final class OrderTitleEvent {

    public int flag;
    public TodaySubordinateOrderBean orderCountDrawBean;
    /**
     * Used as given, so the sender composes the final wording.
     */
    public String textTitle;

    /**
     * Always flag 0, the only flag the title reads.
     */
    public OrderTitleEvent(TodaySubordinateOrderBean orderCountDrawBean, String textTitle) {
        this.flag = 0;
        this.orderCountDrawBean = orderCountDrawBean;
        this.textTitle = textTitle;
    }
}
