/*
 * Builds a placeholder list of three default beans and publishes it on the default EventBus.
 */
package com.caldetra.fastcharge.home.droppedEquipment.model;

import com.caldetra.fastcharge.bean.DroppedEquipmentBean;
import com.caldetra.fastcharge.event.DroppedEquipmentListWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class DroppedEquipmentModelImpl implements DroppedEquipmentModel {


    @Override
    public final void loadData() {

        List<DroppedEquipmentBean> result = new ArrayList<>();

        result.add(new DroppedEquipmentBean());
        result.add(new DroppedEquipmentBean());
        result.add(new DroppedEquipmentBean());


        // Nothing is returned; the list reaches whatever is registered on the default bus for this
        // wrapper type.
        EventBus.getDefault().post(new DroppedEquipmentListWrapper(result));
    }

}
