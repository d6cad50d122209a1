/*
 * Row model for a line-device list: header, empty and data forms are told apart by type.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.EquipmentLineBean;

public final class EquipmentLineWrapper {
    //0头布局，1空布局，2数据列表布局
    public int type;
    public String name;
    public String code;
    public String label;
    public EquipmentLineBean line;

    public EquipmentLineWrapper(int type, String name, String code) {
        this.type = type;
        this.name = name;
        this.code = code;
    }

    /**
     * Fixes type at 1 and is the only constructor that sets label; line stays null.
     */
    public EquipmentLineWrapper(String name, String code, String label) {
        this.type = 1;
        this.name = name;
        this.code = code;
        this.label = label;
    }

    /**
     * The only form that carries a line bean; label stays null.
     */
    public EquipmentLineWrapper(int type, String name, String code, EquipmentLineBean line) {
        this.type = type;
        this.name = name;
        this.code = code;
        this.line = line;
    }
}
