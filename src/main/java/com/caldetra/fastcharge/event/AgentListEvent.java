/*
 * Carries an agent-list result. agentBean holds the page only when the two-argument constructor is
 * used; otherwise it stays null.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.AgentBean;

/**
 * 代理商列表
 * 1：第一页，100：加载更多成功，2：重新加载，0：注销订阅
 */
public final class AgentListEvent {

    public int code;
    public AgentBean agentBean;

    public AgentListEvent(int code) {
        this.code = code;
    }

    public AgentListEvent(int code, AgentBean agentBean) {
        this.code = code;
        this.agentBean = agentBean;
    }
}
