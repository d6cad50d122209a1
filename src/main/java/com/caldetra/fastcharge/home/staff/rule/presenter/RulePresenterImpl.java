/*
 * Forwards loadRules straight to a RuleModelImpl created with the presenter, so results arrive
 * through that model's EventBus post, not through this class.
 */
package com.caldetra.fastcharge.home.staff.rule.presenter;

import com.caldetra.fastcharge.home.staff.rule.model.RuleModel;
import com.caldetra.fastcharge.home.staff.rule.model.RuleModelImpl;

/**
 * 员工规则
 */
public final class RulePresenterImpl implements RulePresenter {
    private RuleModel dataSource = new RuleModelImpl();

    @Override
    public final void loadRules() {
        dataSource.loadRules();
    }
}
