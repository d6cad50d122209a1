/*
 * Holds a caller-chosen type and message, with an optional fault-equipment bean.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.FaultEquipmentBean;

/**
 * 故障设备列表
 */
public final class FaultEquipmentWrapper {

    public int type;
    public String message;
    public FaultEquipmentBean fault;

    /**
     * Here the caller picks the type even though a bean is supplied, so type alone does not show
     * whether fault is set.
     */
    public FaultEquipmentWrapper(int type, String message, FaultEquipmentBean fault) {
        this.type = type;
        this.message = message;
        this.fault = fault;
    }

    /**
     * Leaves fault null.
     */
    public FaultEquipmentWrapper(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
