/*
 * Binds the six view fields of FaultEquipmentActivity from the inflated layout and forwards clicks
 * on the return, rule and explain views to its onClick; unbind reverses both. A missing id or a
 * view of the wrong type fails with the quoted field description, and calling unbind twice throws.
 */
package com.caldetra.fastcharge.home.faultEquipment;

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

public class FaultEquipmentActivity_ViewBinding implements Unbinder {
    private FaultEquipmentActivity target;

    /**
     * Held separately so that unbind can clear the listeners after the activity's own fields are
     * nulled.
     */
    private View viewIvReturn;
    private View viewIvRule;
    private View viewIvExplain;

    @UiThread
    public FaultEquipmentActivity_ViewBinding(FaultEquipmentActivity target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched untyped first because the same view also receives the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        viewIvReturn = view;
        // The debouncing wrapper filters out clicks that arrive too close together before
        // delegating to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_rule, "field 'ivRule' and method 'onClick'");
        target.ivRule = Utils.castView(view, R.id.iv_rule, "field 'ivRule'", ImageView.class);
        viewIvRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_explain, "field 'ivExplain' and method 'onClick'");
        target.ivExplain = Utils.castView(view, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
        viewIvExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        FaultEquipmentActivity target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.ivRule = null;
        target.ivExplain = null;
        target.rvData = null;
        target.vpData = null;

        // Detaching the listeners drops the views' references back to the activity.
        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
        viewIvRule.setOnClickListener(null);
        viewIvRule = null;
        viewIvExplain.setOnClickListener(null);
        viewIvExplain = null;
    }
}
