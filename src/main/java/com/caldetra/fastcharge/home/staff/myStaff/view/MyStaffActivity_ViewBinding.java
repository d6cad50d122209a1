/*
 * Connects MyStaffActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view in source, casts it and stores it on the target, then routes the three
 * image buttons to target.onClick. unbind reverses this. The three clickable views are also kept
 * here so that unbind can detach their listeners.
 */
package com.caldetra.fastcharge.home.staff.myStaff.view;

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

public class MyStaffActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MyStaffActivity target;

    private View returnView;
    private View addView;
    private View ruleView;

    @UiThread
    public MyStaffActivity_ViewBinding(final MyStaffActivity target, View source) {
        this.target = target;
        // The description string goes into the error raised when the id is missing from source.
        returnView = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(returnView, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        // DebouncingOnClickListener drops clicks that come in quick succession; doClick then
        // forwards to the activity's switch on view id.
        returnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        addView = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(addView, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
        ruleView = Utils.findRequiredView(source, R.id.iv_rule, "field 'ivRule' and method 'onClick'");
        target.ivRule = Utils.castView(ruleView, R.id.iv_rule, "field 'ivRule'", ImageView.class);
        ruleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClick(view);
            }
        });
        // rvData and refresh get no click handler, so only their fields are set.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        MyStaffActivity target = this.target;
        // A second call throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is cleared first, then each bound field, then the three
            // listeners and saved views.
            this.target = null;
            target.ivReturn = null;
            target.tvTitle = null;
            target.ivAdd = null;
            target.ivRule = null;
            target.rvData = null;
            target.refresh = null;
            returnView.setOnClickListener(null);
            returnView = null;
            addView.setOnClickListener(null);
            addView = null;
            ruleView.setOnClickListener(null);
            ruleView = null;
        }
    }
}
