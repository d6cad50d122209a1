/*
 * Binds the tariff-editing screen's views into its fields and routes the back and tv_amend clicks
 * to its onClick, then undoes all of it in unbind.
 */
package com.caldetra.fastcharge.home.myEquipment.lineExpensesType.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class LineExpensesTypeActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    private LineExpensesTypeActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these two views.
     */
    private View ivReturnView;
    private View tvAmendView;

    @UiThread
    public LineExpensesTypeActivity_ViewBinding(final LineExpensesTypeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout has no such id, so a missing
        // view shows up when the screen is built, not on first use.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        // Both click listeners call the same onClick, which tells the two buttons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvDataOne = Utils.findRequiredViewAsType(source, R.id.rv_data_one, "field 'rvDataOne'", RecyclerView.class);
        target.rvDataDouble = Utils.findRequiredViewAsType(source, R.id.rv_data_double, "field 'rvDataDouble'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_amend, "field 'tvAmend' and method 'onClick'");
        target.tvAmend = Utils.castView(view, R.id.tv_amend, "field 'tvAmend'", TextView.class);
        tvAmendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind() {
        LineExpensesTypeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.rvDataOne = null;
        target.rvDataDouble = null;
        target.tvAmend = null;

        // Clearing the listeners drops the views' references to the anonymous classes that hold
        // the activity.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        tvAmendView.setOnClickListener(null);
        tvAmendView = null;
    }
}
