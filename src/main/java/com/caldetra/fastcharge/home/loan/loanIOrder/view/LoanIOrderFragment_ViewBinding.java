/*
 * Connects the fragment's two view fields to the views with ids rv_data and refresh in the given
 * layout, and clears them again on unbind.
 */
package com.caldetra.fastcharge.home.loan.loanIOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class LoanIOrderFragment_ViewBinding implements Unbinder {
    private LoanIOrderFragment target;

    @UiThread
    public LoanIOrderFragment_ViewBinding(LoanIOrderFragment target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        LoanIOrderFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
        target.refresh = null;
    }
}
