/*
 * Binds the power bank fragment's single RecyclerView field from its layout and clears it on
 * unbind. The lookup throws if rv_data is absent from source.
 */
package com.caldetra.fastcharge.agency.allocationRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class AllocationRecordPowerBankFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind; that null marks the bindings as cleared.
     */
    private AllocationRecordPowerBankFragment target;

    @UiThread
    public AllocationRecordPowerBankFragment_ViewBinding(AllocationRecordPowerBankFragment target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        AllocationRecordPowerBankFragment target = this.target;
        // A repeated unbind throws rather than clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
    }
}
