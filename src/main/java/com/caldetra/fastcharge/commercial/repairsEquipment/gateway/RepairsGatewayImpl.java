/*
 * Adapts the repair screen's gateway calls onto a RepairsEquipmentService, always a
 * RepairsEquipmentPresenter created in the constructor. Each method passes its arguments through
 * unchanged: photo picking goes to selectImage, submission goes to submitRepair, and a scanned
 * code goes to recognizeTrader.
 */
package com.caldetra.fastcharge.commercial.repairsEquipment.gateway;

import android.content.Context;

import com.caldetra.fastcharge.commercial.repairsEquipment.service.RepairsEquipmentPresenter;
import com.caldetra.fastcharge.commercial.repairsEquipment.service.RepairsEquipmentService;

public final class RepairsGatewayImpl implements RepairsGateway {

    private RepairsEquipmentService service;

    public RepairsGatewayImpl() {
        this.service = new RepairsEquipmentPresenter();
    }

    @Override
    public final void pickPhoto(Context context) {
        service.selectImage(context);
    }

    @Override
    public final void submitRepair(Context context, String sn, String faultContent, String fileUrl) {
        service.submitRepair(context,sn,faultContent,fileUrl);
    }

    @Override
    public final void recognizeDevice(Context context, String scanResult) {
        // recognizeDevice maps onto recognizeTrader with the same context and scanResult.
        service.recognizeTrader(context,scanResult);
    }

}
