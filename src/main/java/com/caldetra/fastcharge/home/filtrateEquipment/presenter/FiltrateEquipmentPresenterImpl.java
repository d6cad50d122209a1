/*
 * Pass-through presenter: each call is forwarded unchanged to its own FiltrateEquipmentModelImpl.
 * Results never come back through it, because the model posts them on EventBus for the view to
 * receive.
 */
package com.caldetra.fastcharge.home.filtrateEquipment.presenter;

import android.content.Context;

import com.caldetra.fastcharge.home.filtrateEquipment.model.FiltrateEquipmentModel;
import com.caldetra.fastcharge.home.filtrateEquipment.model.FiltrateEquipmentModelImpl;

import java.util.List;

public final class FiltrateEquipmentPresenterImpl implements FiltrateEquipmentPresenter {

    /**
     * One model per presenter instance; the model has no fields, so recreating it changes nothing.
     */
    private FiltrateEquipmentModel model = new FiltrateEquipmentModelImpl();

    @Override
    public final void loadEquipmentList(Context context,String snBegin,String snEnd) {
        model.loadEquipmentList(context,snBegin,snEnd);
    }

    @Override
    public final void allotEquipment(Context context,String type,List<Integer> ids,int tenant_id) {
        model.allotEquipment(context,type,ids,tenant_id);
    }
}
