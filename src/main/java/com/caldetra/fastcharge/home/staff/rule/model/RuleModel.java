/*
 * Declares one operation, loadRules, that returns nothing and reports its result by other means.
 */
package com.caldetra.fastcharge.home.staff.rule.model;

/**
 * 员工规则
 */
public interface RuleModel {
    void loadRules();
}
