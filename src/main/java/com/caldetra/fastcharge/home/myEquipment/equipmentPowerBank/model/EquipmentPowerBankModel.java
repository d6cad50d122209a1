package com.caldetra.fastcharge.home.myEquipment.equipmentPowerBank.model;

import android.content.Context;

/**
 * 充电宝设备model接口类
 */

public interface EquipmentPowerBankModel {
    void loadDeviceList(Context activity, String flag, String name);

    void loadNextPage(String flag, String code, String url);

    /**
     * Here s is the name and name is the label, in that order.
     */
    void loadDeviceListFiltered(Context context, String flag, String s, String name);

}
