/*
 * Holds a type plus at most one of three beans: profit detail, subordinate order or fault
 * equipment.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.FaultEquipmentBean;
import com.caldetra.fastcharge.bean.ProfitDetailBean;
import com.caldetra.fastcharge.bean.TodaySubordinateOrderBean;

public final class ProfitDetailWrapper {

    public int type;
    public ProfitDetailBean profit;
    public TodaySubordinateOrderBean order;
    public FaultEquipmentBean fault;

    /**
     * Sets none of the beans.
     */
    public ProfitDetailWrapper(int type) {
        this.type = type;
    }

    /**
     * Keeps the caller's type, so type is not always 0 here even with a bean.
     */
    public ProfitDetailWrapper(int type, ProfitDetailBean profit) {
        this.type = type;
        this.profit = profit;
    }

    /**
     * The order and fault forms both force type 0, so type 0 does not show which bean is set;
     * check which field is non-null.
     */
    public ProfitDetailWrapper(TodaySubordinateOrderBean order) {
        this.type = 0;
        this.order = order;
    }

    public ProfitDetailWrapper(FaultEquipmentBean fault) {
        this.type = 0;
        this.fault = fault;
    }
}
