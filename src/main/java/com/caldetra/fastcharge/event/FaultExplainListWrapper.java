/*
 * Holds a list of fault explanation beans.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.FaultExplainBean;

import java.util.List;

public final class FaultExplainListWrapper {
    /**
     * Starts at 0, and the constructor never changes it.
     */
    public int state = 0;

    public List<FaultExplainBean> explains;

    public FaultExplainListWrapper(List<FaultExplainBean> explains) {
        this.explains = explains;
    }
}
