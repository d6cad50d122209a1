/*
 * Holds either just an int type or a total-earnings bean, which fixes the type at 0.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.AllEarningsBean;

/**
 * 获取总收益
 */
public final class AllEarningsWrapper {

    public int type;
    public AllEarningsBean earnings;

    public AllEarningsWrapper(int type) {
        this.type = type;
    }

    /**
     * Readers can check type 0 before using earnings; the int constructor leaves earnings null.
     */
    public AllEarningsWrapper(AllEarningsBean earnings) {
        this.type = 0;
        this.earnings = earnings;
    }

}
