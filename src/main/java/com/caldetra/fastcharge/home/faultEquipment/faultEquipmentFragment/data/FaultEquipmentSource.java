package com.caldetra.fastcharge.home.faultEquipment.faultEquipmentFragment.data;

import android.content.Context;

/**
 * Fault equipment operations: list query, single-fault detail, and refund by id.
 */
public interface FaultEquipmentSource {
    void loadFaultDetail(String faultId, String type);

    void requestFaultList(Context context, String type, String deviceSn, String from, String to, String state);

    void requestRefund(Context context, String type, int id);
}
