/*
 * Holds either just an int type or a fault-equipment details bean, which fixes the type at 0.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.FaultEquipmentDetailsBean;

/**
 * 故障设备详情
 */
public final class FaultEquipmentDetailsWrapper {

    public int type;
    public FaultEquipmentDetailsBean details;

    public FaultEquipmentDetailsWrapper(int type) {
        this.type = type;
    }

    /**
     * type 0 marks the details form; the int constructor leaves details null.
     */
    public FaultEquipmentDetailsWrapper(FaultEquipmentDetailsBean details) {
        this.type = 0;
        this.details = details;
    }
}
