package com.caldetra.fastcharge.bean;

/**
 * 分配记录-充电宝列表的一行。The screen fills its list with placeholder rows and reads no member.
 */
public class AllocationRecordPowerBankBean {
}
