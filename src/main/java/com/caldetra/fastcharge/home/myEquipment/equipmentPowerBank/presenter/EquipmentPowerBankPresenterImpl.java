/*
 * Passes each device-list request unchanged to a model it creates itself. Results are not returned
 * here; they reach the view as EventBus events posted by the model.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentPowerBank.presenter;

import android.content.Context;

import com.caldetra.fastcharge.home.myEquipment.equipmentPowerBank.model.EquipmentPowerBankModel;
import com.caldetra.fastcharge.home.myEquipment.equipmentPowerBank.model.EquipmentPowerBankModelImpl;

/**
 * 充电宝设备presenter实现类
 */

public class EquipmentPowerBankPresenterImpl implements EquipmentPowerBankPresenter {
    /**
     * Created in the constructor and never replaced, so each presenter drives its own
     * EquipmentPowerBankModelImpl.
     */
    private EquipmentPowerBankModel model;

    public EquipmentPowerBankPresenterImpl() {
        this.model = new EquipmentPowerBankModelImpl();
    }

    @Override
    public void loadDeviceList(Context activity, String flag, String name ) {
        model.loadDeviceList(activity, flag, name);
    }

    @Override
    public void loadNextPage(String flag, String name, String url) {
        model.loadNextPage(flag, name, url);
    }

    @Override
    public void loadDeviceListFiltered(Context activity, String flag, String name, String label) {
        // label is passed on as the label of the filtered request.
        model.loadDeviceListFiltered(activity,flag, name, label);
    }
}
