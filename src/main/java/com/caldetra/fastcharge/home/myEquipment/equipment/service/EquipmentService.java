package com.caldetra.fastcharge.home.myEquipment.equipment.service;

import android.content.Context;

/**
 * Same contract as EquipmentLoader: "本人设备" means own devices, anything else subordinates.
 */
public interface EquipmentService {
    /**
     * 设备标题栏
     * @param context
     * @param title
     */
    void loadTitles(Context context, String title);

}
