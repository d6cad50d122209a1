/*
 * Binds the fragment's rvData and refresh fields to the views with ids rv_data and refresh inside
 * the given root view, and throws if either view is absent. unbind clears both fields, so the
 * constructor must run before unbind.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentPedestal.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class EquipmentPedestalFragment_ViewBinding implements Unbinder {
    private EquipmentPedestalFragment target;

    @UiThread
    public EquipmentPedestalFragment_ViewBinding(EquipmentPedestalFragment target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        EquipmentPedestalFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.refresh = null;
    }
}
