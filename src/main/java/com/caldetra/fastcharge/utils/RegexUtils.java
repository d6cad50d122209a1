/*
 * Validates mobile numbers; null or empty input returns false before the regex runs.
 */
package com.caldetra.fastcharge.utils;

import android.text.TextUtils;

/**
 * 名称：RegexUtils
 * 简介：格式校验
 */
public class RegexUtils {

    /**
     * 手机号：1开头的11位数字，第二位3-9
     */
    public static boolean isMobile(String mobile) {
        // matches() must cover the whole string, so an extra digit or a space fails.
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }
}
