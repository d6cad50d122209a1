package com.caldetra.fastcharge.event;

import java.util.List;

/**
 * 添加下级代理-设备类型
 * 0：设备类型列表，1：提交成功，其余为请求失败的状态码
 */
public final class AgencyListEvent {

    public int type;
    public List<String> types;

    public AgencyListEvent(int type) {
        this.type = type;
    }

    /**
     * Carrying the device types always sets type 0; the int constructor leaves types null.
     */
    public AgencyListEvent(List<String> types) {
        this.type = 0;
        this.types = types;
    }
}
