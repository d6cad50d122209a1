/*
 * Fills the activity's four view fields from the inflated layout and wires the back arrow's clicks
 * to onClick; unbind reverses both. Each lookup throws if its id is missing from source, so the
 * layout must contain all four.
 */
package com.caldetra.fastcharge.agency.allocationRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class AllocationRecordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a second unbind is detected.
     */
    private AllocationRecordActivity target;

    /**
     * Kept so unbind can detach the click listener after the field on target is cleared.
     */
    private View ivReturnView;

    @UiThread
    public AllocationRecordActivity_ViewBinding(final AllocationRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        // The debouncing listener ignores a click that arrives too soon after the last one, so a
        // double tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        AllocationRecordActivity target = this.target;
        // A second unbind call throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.rvData = null;
        target.vpData = null;

        // Detaching the listener drops the anonymous class's reference to target.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
    }
}
