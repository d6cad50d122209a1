/*
 * Holds either just an int type or loaded device content, which fixes the type at 0.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.AgencyEquipmentContentBean;

public final class AgencyContentWrapper {

    public int type;
    public AgencyEquipmentContentBean content;

    public AgencyContentWrapper(int type) {
        this.type = type;
    }

    /**
     * type 0 marks the form that carries content; the int constructor leaves content null.
     */
    public AgencyContentWrapper(AgencyEquipmentContentBean content) {
        this.type = 0;
        this.content = content;
    }

}
