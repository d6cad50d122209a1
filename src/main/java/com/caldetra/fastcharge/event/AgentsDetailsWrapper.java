/*
 * Holds either just an int type or a lower-level agent details bean, which fixes the type at 0.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.AgentsDetailsBean;

/**
 * 获取下级代理商设备
 */
public final class AgentsDetailsWrapper {

    public int type;
    public AgentsDetailsBean agentsDetails;

    public AgentsDetailsWrapper(int type) {
        this.type = type;
    }

    /**
     * type 0 marks the form that carries details; the int constructor leaves agentsDetails null.
     */
    public AgentsDetailsWrapper(AgentsDetailsBean agentsDetails) {
        this.type = 0;
        this.agentsDetails = agentsDetails;
    }

}
