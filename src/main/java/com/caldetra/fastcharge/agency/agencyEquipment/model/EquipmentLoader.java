/*
 * Contract for requesting device counts, with or without an agent id.
 */
package com.caldetra.fastcharge.agency.agencyEquipment.model;

import android.content.Context;

public interface EquipmentLoader {
    void loadDeviceCount(Context context, int id);

    void loadDeviceCount(Context context);
}
