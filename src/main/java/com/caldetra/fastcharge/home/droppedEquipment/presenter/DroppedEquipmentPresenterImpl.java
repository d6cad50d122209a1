/*
 * Passes each load request straight to a model it creates itself, so results come back over the
 * event bus rather than as a return value.
 */
package com.caldetra.fastcharge.home.droppedEquipment.presenter;

import com.caldetra.fastcharge.home.droppedEquipment.model.DroppedEquipmentModel;
import com.caldetra.fastcharge.home.droppedEquipment.model.DroppedEquipmentModelImpl;

public final class DroppedEquipmentPresenterImpl implements DroppedEquipmentPresenter {

    private DroppedEquipmentModel model;

    public DroppedEquipmentPresenterImpl() {
        model = new DroppedEquipmentModelImpl();
    }


    @Override
    public final void loadData() {

        model.loadData();
    }


}
