/*
 * Row model for a pedestal-device list: header, empty and data forms are told apart by type.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.EquipmentPedestalBean;

public final class EquipmentPedestalWrapper {
    //0:头布局，1:空布局，2:数据列表布局
    public int type;
    public String name;
    public String code;
    public String label;
    public EquipmentPedestalBean pedestal;

    /**
     * The only form that carries a pedestal bean; label stays null.
     */
    public EquipmentPedestalWrapper(int type, String name, String code, EquipmentPedestalBean pedestal) {
        this.type = type;
        this.name = name;
        this.code = code;
        this.pedestal = pedestal;
    }

    /**
     * Fixes type at 1 and is the only constructor that sets label; pedestal stays null.
     */
    public EquipmentPedestalWrapper(String name, String code, String label) {
        this.type = 1;
        this.name = name;
        this.code = code;
        this.label = label;
    }

    public EquipmentPedestalWrapper(int type, String name, String code) {
        this.type = type;
        this.name = name;
        this.code = code;
    }
}
