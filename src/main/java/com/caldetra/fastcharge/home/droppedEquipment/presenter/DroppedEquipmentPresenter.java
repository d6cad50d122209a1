/*
 * Declares the load call that the dropped-equipment screen makes on start and on refresh.
 */
package com.caldetra.fastcharge.home.droppedEquipment.presenter;

public interface DroppedEquipmentPresenter {

    void loadData();
}
