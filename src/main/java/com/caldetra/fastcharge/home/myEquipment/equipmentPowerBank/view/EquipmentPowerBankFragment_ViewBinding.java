/*
 * Butter Knife binding for EquipmentPowerBankFragment. The constructor assigns rvData and refresh
 * from the inflated view by id and fails if either is missing or of the wrong type; unbind clears
 * both. The fields must not be private, because this class writes them directly.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentPowerBank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class EquipmentPowerBankFragment_ViewBinding implements Unbinder {
    private EquipmentPowerBankFragment target;

    @UiThread
    public EquipmentPowerBankFragment_ViewBinding(EquipmentPowerBankFragment target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentPowerBankFragment target = this.target;
        // target is cleared by the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvData = null;
        target.refresh = null;
    }
}
