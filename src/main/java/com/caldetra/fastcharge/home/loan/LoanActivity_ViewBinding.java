/*
 * Binds LoanActivity's views by id into its fields and sends clicks on the return icon and the
 * filter text to target.onClick. The two clickable views are kept so unbind can detach their
 * listeners. The constructor needs the inflated layout as source, and unbind may run only once.
 */
package com.caldetra.fastcharge.home.loan;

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

public class LoanActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes this field the marker that bindings are already cleared.
     */
    private LoanActivity target;

    private View returnView;
    private View filtrateView;

    @UiThread
    public LoanActivity_ViewBinding(final LoanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description string names the field and
        // the method for that error message.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        returnView = view;
        // The debouncing wrapper drops rapid repeat clicks before passing the view to onClick,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onClick'");
        target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
        filtrateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        LoanActivity target = this.target;
        // A second unbind call fails here instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.tvFiltrate = null;
        target.rvData = null;
        target.vpData = null;

        // Removing the listeners stops these views from keeping references back to the activity.
        returnView.setOnClickListener(null);
        returnView = null;
        filtrateView.setOnClickListener(null);
        filtrateView = null;
    }
}
