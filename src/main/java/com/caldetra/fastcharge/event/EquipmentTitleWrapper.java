/*
 * Pairs a title string with an equipment-title bean.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.EquipmentTitleBean;

public final class EquipmentTitleWrapper {
    /**
     * Starts at 0, and the constructor never changes it.
     */
    public int state = 0;

    public String title;
    public EquipmentTitleBean equipmentTitle;

    public EquipmentTitleWrapper(String title, EquipmentTitleBean equipmentTitle) {
        this.title = title;
        this.equipmentTitle = equipmentTitle;
    }
}
