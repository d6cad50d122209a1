package com.caldetra.fastcharge.agency.agencyEquipment.agencyEquipmentDetails.model;

import android.content.Context;

import java.util.List;

/**
 * Each call reports its outcome as events on the default EventBus rather than by return value. id
 * tags those events.
 */
public interface AgencyEquipmentModel {

    void requestDeviceList(Context context, String id);

    void requestDeviceListByType(Context context, String id, int deviceType);

    void requestDeviceListFiltered(Context context, String id, int deviceType, String text);

    void requestDeviceListByText(Context context, String id, String text);

    void allotDevice(Context context, String token, List<Integer> deviceids, int agencyId, String id, String from);

    void loadDeviceListData(String id, String page);

}
