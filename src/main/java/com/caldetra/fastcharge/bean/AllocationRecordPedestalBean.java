package com.caldetra.fastcharge.bean;

/**
 * 分配记录-底座列表的一行。The screen fills its list with placeholder rows and reads no member.
 */
public class AllocationRecordPedestalBean {
}
