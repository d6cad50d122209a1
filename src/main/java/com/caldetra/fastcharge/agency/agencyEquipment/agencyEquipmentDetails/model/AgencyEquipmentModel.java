package com.caldetra.fastcharge.agency.agencyEquipment.agencyEquipmentDetails.model;

import android.content.Context;

import java.util.List;

/**
 * Each call reports its outcome as events on the default EventBus rather than by return value.
 * typeName tags those events.
 */
public interface AgencyEquipmentModel {

    void requestDeviceList(Context context, String typeName);

    void requestDeviceListByType(Context context, String typeName, int targetId);

    void requestDeviceListFiltered(Context context, String typeName, int targetId, String text);

    void requestDeviceListByText(Context context, String typeName, String text);

    void allotDevice(Context context, String action, List<Integer> deviceIds, int targetId, String typeName, String mode);

    void loadDeviceListData(String typeName, String nextPageUrl);

}
