/*
 * Declares the network loads behind the power bank list: the first page, the next page by URL, and
 * the first page filtered by a label.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentPowerBank.model;

import android.content.Context;

/**
 * 充电宝设备model接口类
 */

public interface EquipmentPowerBankModel {
    void loadDeviceList(Context activity, String flag, String name);

    void loadNextPage(String flag, String name, String url);

    void loadDeviceListFiltered(Context context, String flag, String name, String label);

}
