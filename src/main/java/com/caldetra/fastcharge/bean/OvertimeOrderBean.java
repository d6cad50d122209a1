package com.caldetra.fastcharge.bean;

/**
 * 超时订单列表的一行。The screen fills its list with placeholder rows and reads no member.
 */
public class OvertimeOrderBean {
}
