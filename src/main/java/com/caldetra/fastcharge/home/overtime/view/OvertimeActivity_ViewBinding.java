/*
 * Binds the overtime screen's return button, title, list and refresh layout to the fields of an
 * OvertimeActivity, and sends return-button clicks to its no-argument onClick. Each view is
 * required; a missing id or a wrong type throws during construction. unbind nulls those fields and
 * removes the click listener. A second call throws IllegalStateException.
 */
package com.caldetra.fastcharge.home.overtime.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class OvertimeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are already gone.
     */
    private OvertimeActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View ivReturnView;

    @UiThread
    public OvertimeActivity_ViewBinding(final OvertimeActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when iv_return is missing.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onClick, so the clicked view is not passed on.
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OvertimeActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit the already-nulled
        // ivReturnView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.rvData = null;
        target.refresh = null;

        // Dropping the listener releases its captured reference to the activity.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
    }
}
