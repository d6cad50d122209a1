/*
 * Holds a list of dropped-equipment beans.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.DroppedEquipmentBean;

import java.util.List;

public final class DroppedEquipmentListWrapper {
    /**
     * Starts at 0, and the constructor never changes it.
     */
    public int state = 0;

    public List<DroppedEquipmentBean> droppedEquipments;

    public DroppedEquipmentListWrapper(List<DroppedEquipmentBean> droppedEquipments) {
        this.droppedEquipments = droppedEquipments;
    }
}
