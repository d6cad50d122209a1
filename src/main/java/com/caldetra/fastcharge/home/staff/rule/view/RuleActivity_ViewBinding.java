/*
 * Connects RuleActivity's view fields to the views inside a given root and routes clicks on
 * iv_return to RuleActivity.onClick; unbind reverses this and may run only once.
 */
package com.caldetra.fastcharge.home.staff.rule.view;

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

/**
 * 员工规则
 */
public class RuleActivity_ViewBinding implements Unbinder {
    private RuleActivity target;

    private View ivReturnView;

    @UiThread
    public RuleActivity_ViewBinding(RuleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception that uses the description string to name the
        // field and method when the id is absent, so a layout lacking iv_return breaks
        // construction.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the first one is
        // handled, so a double tap cannot call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        RuleActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.tvExplain = null;
        target.rvData = null;
        target.refresh = null;

        // Removing the listener keeps the view from holding a reference back to the activity after
        // unbinding.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
    }
}
