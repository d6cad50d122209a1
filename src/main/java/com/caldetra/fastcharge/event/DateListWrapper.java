/*
 * Holds a date-related value in one of three forms: only a type, a date with its type, or a list
 * of strings with type fixed at 2.
 */
package com.caldetra.fastcharge.event;

import java.util.Date;
import java.util.List;

/**
 * 时间（已选时间，获取总代理商时间，代理商时间，设备时间）
 * 0：已选时间
 * 1：获取总代理商时间
 * 2：代理商时间，设备时间
 */
public final class DateListWrapper {

    public int type;
    public Date date;
    public List<String> items;

    /**
     * Leaves both date and items null; only the type is carried.
     */
    public DateListWrapper(int type) {
        this.type = type;
    }

    public DateListWrapper(Date date, int type) {
        this.date = date;
        this.type = type;
    }

    /**
     * The list form always sets type 2; date stays null.
     */
    public DateListWrapper(List<String> items) {
        this.type = 2;
        this.items = items;
    }
}
