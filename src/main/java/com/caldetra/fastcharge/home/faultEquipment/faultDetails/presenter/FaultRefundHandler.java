/*
 * Presenter contract the details screen calls to load a fault and to confirm a refund.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultDetails.presenter;

import android.content.Context;

public interface FaultRefundHandler {
    void loadDetails(Context context, int breakId);

    void showRefundDialog(Context context, int refundId);

}
