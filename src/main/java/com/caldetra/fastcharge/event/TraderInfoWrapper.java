/*
 * Holds either just an int type or an agent account info bean, which fixes the type at 0.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.TraderInfoBean;

/**
 * 修改代理商账号/代理商-编辑代理商
 */
public final class TraderInfoWrapper {

    public int type;
    public TraderInfoBean traderInfo;

    public TraderInfoWrapper(int type) {
        this.type = type;
    }

    /**
     * type 0 marks the info form; the int constructor leaves traderInfo null.
     */
    public TraderInfoWrapper(TraderInfoBean traderInfo) {
        this.type = 0;
        this.traderInfo = traderInfo;
    }
}
