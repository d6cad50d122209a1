package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.EquipmentTitleBean;

/**
 * 代理商设备分配-设备类别
 * 0：类别标题，1：关闭页面，2：重新加载
 */
public final class EquipmentResultEvent {

    public int code;
    public EquipmentTitleBean bean;

    public EquipmentResultEvent(int code) {
        this.code = code;
    }

    /**
     * Carrying a bean always sets code 0; the int constructor leaves bean null.
     */
    public EquipmentResultEvent(EquipmentTitleBean bean) {
        this.code = 0;
        this.bean = bean;
    }
}
