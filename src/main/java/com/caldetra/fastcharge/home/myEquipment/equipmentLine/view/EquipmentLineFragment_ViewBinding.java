/*
 * Attaches EquipmentLineFragment's RecyclerView and SwipeRefreshLayout fields to views found in a
 * given root, and clears them later. The constructor fills both fields and throws if either id is
 * missing or has the wrong type; unbind nulls them and the target.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentLine.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class EquipmentLineFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind; its null state is how a second unbind is detected and rejected with
     * IllegalStateException.
     */
    private EquipmentLineFragment target;

    /**
     * 绑定视图
     *
     * @param target 目标
     * @param source 源
     */
    @UiThread
    public EquipmentLineFragment_ViewBinding(EquipmentLineFragment target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        EquipmentLineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.rvData = null;
        target.refresh = null;

        this.target = null;
    }
}
