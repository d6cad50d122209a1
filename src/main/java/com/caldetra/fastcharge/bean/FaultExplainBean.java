package com.caldetra.fastcharge.bean;

/**
 * 故障说明列表的一行。The screen fills its list with placeholder rows and reads no member.
 */
public class FaultExplainBean {
}
