package com.caldetra.fastcharge.bean;

/**
 * 掉线设备列表的一行。The screen fills its list with placeholder rows and reads no member.
 */
public class DroppedEquipmentBean {
}
