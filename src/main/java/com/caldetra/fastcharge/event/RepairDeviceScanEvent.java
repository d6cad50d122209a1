/*
 * Carries a repair-screen result. message holds the path, scan text or device number, and it is
 * null with the int-only constructor.
 */
package com.caldetra.fastcharge.event;

/**
 * 报修设备
 * 0：图片路径，1：扫码结果，2：设备编号，3：提交成功
 */
public final class RepairDeviceScanEvent {

    public int type;
    public String message;

    public RepairDeviceScanEvent(int type) {
        this.type = type;
    }

    public RepairDeviceScanEvent(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
