/*
 * Fills EarningsOrderFragment's four view fields from a source view and clears them again. The
 * constructor looks each view up by id and expected type. unbind nulls the same fields and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.caldetra.fastcharge.commercial.earningsOrder.earningsOrderFragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class EarningsOrderFragment_ViewBinding implements Unbinder {
    private EarningsOrderFragment target;

    @UiThread
    public EarningsOrderFragment_ViewBinding(EarningsOrderFragment target, View source) {
        this.target = target;

        // Each lookup passes the field's name, so a missing or wrongly typed view is reported
        // against that field.
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);

    }


        @CallSuper
    @Override
    public void unbind() {
            EarningsOrderFragment target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;
            target.tvOrderNumber = null;
            target.tvEarnings = null;
            target.rvData = null;
            target.refresh = null;


    }
}
