package com.caldetra.fastcharge.home.myEquipment.unbundleEquipment.model;

import android.content.Context;

import java.util.List;

/**
 * 对应的 Service
 */
public interface UnbundleEquipmentService {

    /**
     * Every method returns void. The implementation reports results through toasts and EventBus
     * events.
     */
    void loadDeviceCount(Context context, int distributorId);

    void loadDeviceLines(Context context, int distributorId, String resourceType);

    void loadFilteredDeviceLines(Context context, int distributorId, String status, String code);

    void unbindDevices(Context context, int distributorId, List<Integer> shopList);
}
