/*
 * Holds either just an int type or a statistics details bean, which fixes the type at 0.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.MyStatisticsDetailsBean;

public final class StatisticsDetailsWrapper {

    public int type;
    public MyStatisticsDetailsBean details;

    public StatisticsDetailsWrapper(int type) {
        this.type = type;
    }

    /**
     * type 0 marks the details form; the int constructor leaves details null.
     */
    public StatisticsDetailsWrapper(MyStatisticsDetailsBean details) {
        this.type = 0;
        this.details = details;
    }
}
