package com.caldetra.fastcharge.event;

/**
 * 我的设备-标签页数量
 * 0：flag 对应标签的设备数量，1：请求失败，关闭页面
 */
public final class EquipmentCountEvent {

    public int type;
    public String flag;
    public int count;

    /**
     * A bare event reports a failed load: type 1 closes the screen (type 0 would need flag).
     */
    public EquipmentCountEvent() {
        this.type = 1;
    }

    public EquipmentCountEvent(String flag, int count) {
        this.type = 0;
        this.flag = flag;
        this.count = count;
    }
}
