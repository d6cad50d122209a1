/*
 * Forwards each UnbundleApi call one-to-one to an UnbundleEquipmentService, renaming the operation
 * but passing every argument through unchanged. It keeps no state besides that service and does no
 * work of its own.
 */
package com.caldetra.fastcharge.home.myEquipment.unbundleEquipment.presenter;

import android.content.Context;

import com.caldetra.fastcharge.home.myEquipment.unbundleEquipment.model.UnbundleEquipmentService;
import com.caldetra.fastcharge.home.myEquipment.unbundleEquipment.model.UnbundleEquipmentServiceImpl;

import java.util.List;

public final class UnbundleApiImpl implements UnbundleApi {

    /**
     * Each UnbundleApiImpl builds its own service object here, so changing which model
     * implementation is used means changing this line.
     */
    private UnbundleEquipmentService model = new UnbundleEquipmentServiceImpl();

    @Override
    public final void loadTitles(Context context, int id) {
        model.loadDeviceCount(context, id);
    }

    @Override
    public final void loadLines(Context context, int id, String type) {
        model.loadDeviceLines(context, id, type);
    }

    @Override
    public final void searchLines(Context context, int id, String type, String sn) {
        model.loadFilteredDeviceLines(context, id, type, sn);
    }

    @Override
    public final void unbindLines(Context context, int id, List<Integer> lineIds) {
        model.unbindDevices(context, id, lineIds);
    }
}
