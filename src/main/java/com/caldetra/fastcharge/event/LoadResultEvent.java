/*
 * Carries an unbind-device result. The constructor picks the code: a title bean gives 0, a line
 * bean gives 1, and a bare int passes any status through with both beans null.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.EquipmentLineBean;
import com.caldetra.fastcharge.bean.EquipmentTitleBean;

/**
 * 解绑设备
 * 0：类别标题，1：设备列表，2：关闭页面，其余为请求状态码
 */
public final class LoadResultEvent {

    public int code;
    public EquipmentTitleBean titleBean;
    public EquipmentLineBean lineBean;

    public LoadResultEvent(int code) {
        this.code = code;
    }

    public LoadResultEvent(EquipmentTitleBean titleBean) {
        this.code = 0;
        this.titleBean = titleBean;
    }

    public LoadResultEvent(EquipmentLineBean lineBean) {
        this.code = 1;
        this.lineBean = lineBean;
    }
}
