/*
 * Operations for listing a shop's devices and unbinding them. Each takes a Context and returns
 * nothing, so any result must be delivered some other way.
 */
package com.caldetra.fastcharge.home.myEquipment.unbundleEquipment.model;

import android.content.Context;

import java.util.List;

/**
 * 对应的 Service
 */
public interface UnbundleEquipmentService {

    void loadDeviceCount(Context context, int shopId);

    void loadDeviceLines(Context context, int shopId, String resourceType);

    void loadFilteredDeviceLines(Context context, int shopId, String resourceType, String sn);

    void unbindDevices(Context context, int shopId, List<Integer> deviceIds);
}
