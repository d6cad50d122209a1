package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.RuleBean;

import java.util.List;

/**
 * code always starts at 0; the list reference is kept as given, not copied.
 */
public final class RuleEvent {

    public int code = 0;
    public List<RuleBean> rules;

    public RuleEvent(List<RuleBean> rules) {
        this.rules = rules;
    }
}
