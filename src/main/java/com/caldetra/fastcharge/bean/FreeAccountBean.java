package com.caldetra.fastcharge.bean;

/**
 * 免费账号列表的一行。The screen fills its list with placeholder rows and reads no member.
 */
public class FreeAccountBean {
}
