package com.caldetra.fastcharge.home.myEquipment.equipment.loader;

import android.content.Context;

/**
 * Titles equal to "本人设备" mean own devices; any other title means subordinates.
 */
public interface EquipmentLoader {
    /**
     * 设备标题栏
     * @param context
     * @param title
     */
    void loadTitles(Context context, String title);

}
