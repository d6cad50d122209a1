/*
 * Declares the single load call that the dropped-equipment presenter makes.
 */
package com.caldetra.fastcharge.home.droppedEquipment.model;

public interface DroppedEquipmentModel {

    void loadData();
}
