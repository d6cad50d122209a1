/*
 * Model contract for loading a fault record and refunding it; both methods return nothing.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultDetails.model;

import android.content.Context;

public interface FaultRequestService {
    void loadDetails(Context context, int breakId);

    void refund(Context context, int refundId);
}
