/*
 * Row model for a power-bank list holding name, code and either a label or a power-bank bean, with
 * type telling the forms apart.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.EquipmentPowerBankBean;

public final class EquipmentPowerBankWrapper {

    public int type;
    public String name;
    public String code;
    public String label;
    public EquipmentPowerBankBean powerBank;

    /**
     * The only form that carries a power-bank bean; label stays null.
     */
    public EquipmentPowerBankWrapper(int type, String name, String code, EquipmentPowerBankBean powerBank) {
        this.type = type;
        this.name = name;
        this.code = code;
        this.powerBank = powerBank;
    }

    /**
     * Fixes type at 1 and sets the label; powerBank stays null.
     */
    public EquipmentPowerBankWrapper(String name, String code, String label) {
        this.type = 1;
        this.name = name;
        this.code = code;
        this.label = label;
    }

    public EquipmentPowerBankWrapper(int type, String name, String code) {
        this.type = type;
        this.name = name;
        this.code = code;
    }
}
