package com.caldetra.fastcharge.commercial.repairsEquipment.gateway;

import android.content.Context;

/**
 * Screen-facing actions for the repair form. Every method returns void.
 */
public interface RepairsGateway {

    /*
    *获取图片
     */
    void pickPhoto(Context context);

    /*
    *提交报修信息
     */
    void submitRepair(Context context,String sn, String faultContent, String fileUrl);

    /**
     * Forwards a scanned QR code to the service.
     */
    void recognizeDevice(Context context, String scanResult);

}
