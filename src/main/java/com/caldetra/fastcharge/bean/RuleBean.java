package com.caldetra.fastcharge.bean;

/**
 * 员工规则列表的一行。The screen fills its list with placeholder rows and reads no member.
 */
public class RuleBean {
}
