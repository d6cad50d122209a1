/*
 * Declares the three list loads the fragment triggers. None of them returns a value, because
 * outcomes come back later as EventBus events from the model.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentPowerBank.presenter;

import android.content.Context;

/**
 * 充电宝设备presenter接口类
 */

public interface EquipmentPowerBankPresenter {
    void loadDeviceList(Context activity, String flag, String name );

    void loadNextPage(String flag, String name, String url);

    /**
     * label narrows the filtered list.
     */
    void loadDeviceListFiltered(Context activity, String flag, String name, String label);
}
