package com.caldetra.fastcharge.home.faultEquipment.faultEquipmentFragment.data;

import android.content.Context;

/**
 * Fault equipment operations: list query, next page, and refund by id.
 */
public interface FaultEquipmentSource {
    void loadNextPage(String nextPageUrl, String type);

    void requestFaultList(Context context, String type, String deviceSn, String from, String to, String deviceType);

    void requestRefund(Context context, String type, int id);
}
