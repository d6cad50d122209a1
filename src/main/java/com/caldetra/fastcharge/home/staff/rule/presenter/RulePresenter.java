/*
 * Declares the single loadRules call the rule screen makes, with no return value.
 */
package com.caldetra.fastcharge.home.staff.rule.presenter;

/**
 * 员工规则
 */
public interface RulePresenter {
    void loadRules();
}
