/*
 * Builds a list of six default-constructed RuleBean objects and posts it in a RuleEvent on the
 * default EventBus instead of returning it, so any registered RuleEvent subscriber, such as
 * RuleActivity, receives the list.
 */
package com.caldetra.fastcharge.home.staff.rule.model;

import com.caldetra.fastcharge.bean.RuleBean;
import com.caldetra.fastcharge.event.RuleEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 员工规则
 */
public final class RuleModelImpl implements RuleModel {
    @Override
    public final void loadRules() {
        List<RuleBean> rules = new ArrayList<>();

        rules.add(new RuleBean());
        rules.add(new RuleBean());
        rules.add(new RuleBean());
        rules.add(new RuleBean());
        rules.add(new RuleBean());
        rules.add(new RuleBean());

        EventBus.getDefault().post(new RuleEvent(rules));
    }
}
