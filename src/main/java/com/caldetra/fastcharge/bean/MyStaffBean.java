package com.caldetra.fastcharge.bean;

/**
 * 我的员工列表的一行。The screen fills its list with placeholder rows and reads no member.
 */
public class MyStaffBean {
}
