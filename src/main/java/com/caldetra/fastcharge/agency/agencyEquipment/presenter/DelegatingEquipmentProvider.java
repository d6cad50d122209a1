/*
 * Forwards both equipment-list requests to its EquipmentLoaderImpl's loadDeviceCount, with or
 * without an id, and adds nothing else.
 */
package com.caldetra.fastcharge.agency.agencyEquipment.presenter;

import android.content.Context;

import com.caldetra.fastcharge.agency.agencyEquipment.model.EquipmentLoader;
import com.caldetra.fastcharge.agency.agencyEquipment.model.EquipmentLoaderImpl;

public final class DelegatingEquipmentProvider implements EquipmentProvider {

    /**
     * Each provider creates its own loader.
     */
    private EquipmentLoader model = new EquipmentLoaderImpl();

    @Override
    public final void loadEquipmentListById(Context context, int id) {
        model.loadDeviceCount(context, id);
    }

    @Override
    public final void loadEquipmentList(Context context) {
        model.loadDeviceCount(context);
    }
}
