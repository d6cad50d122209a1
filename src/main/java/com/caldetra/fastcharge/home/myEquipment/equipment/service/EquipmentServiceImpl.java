/*
 * Forwards title loading unchanged to an EquipmentLoaderImpl that each instance creates for
 * itself, so callers depend only on the EquipmentService interface.
 */
package com.caldetra.fastcharge.home.myEquipment.equipment.service;

import android.content.Context;

import com.caldetra.fastcharge.home.myEquipment.equipment.loader.EquipmentLoader;
import com.caldetra.fastcharge.home.myEquipment.equipment.loader.EquipmentLoaderImpl;

public final class EquipmentServiceImpl implements EquipmentService {
    private EquipmentLoader loader = new EquipmentLoaderImpl();


    //设备标题栏
    @Override
    public void loadTitles(Context context, String title) {
        loader.loadTitles(context, title);
    }
}
