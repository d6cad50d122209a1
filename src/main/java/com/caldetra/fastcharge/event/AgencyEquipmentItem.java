/*
 * Row model for a mixed device list. kind picks the row form; title and label fill header rows,
 * and content fills data rows.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.AgencyEquipmentContentBean;

/**
 * 代理商-新增设备分配-全部子类
 */
public final class AgencyEquipmentItem {

    /**
     * Set by the caller in two constructors; the two-string constructor fixes it at 1.
     */
    public int kind;
    //头布局
    public String title;
    public String label;
    //内容布局
    public AgencyEquipmentContentBean content;

    public AgencyEquipmentItem(int kind, String title) {
        this.kind = kind;
        this.title = title;
    }

    public AgencyEquipmentItem(int kind, String title, AgencyEquipmentContentBean content) {
        this.kind = kind;
        this.title = title;
        this.content = content;
    }

    /**
     * The only constructor that sets label; content stays null here.
     */
    public AgencyEquipmentItem(String title, String label) {
        this.kind = 1;
        this.title = title;
        this.label = label;
    }

}
