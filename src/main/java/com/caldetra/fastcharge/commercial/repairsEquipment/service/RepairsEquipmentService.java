/*
 * Declares the repair screen's work: recognizing a scanned code, choosing one photo and submitting
 * a repair.
 */
package com.caldetra.fastcharge.commercial.repairsEquipment.service;

import android.content.Context;

public interface RepairsEquipmentService {

    void recognizeTrader(Context context, String scanResult);

    void submitRepair(Context context, String repairSn, String repairInfo, String selectPhotoPath);

    void selectImage(Context context);
}
