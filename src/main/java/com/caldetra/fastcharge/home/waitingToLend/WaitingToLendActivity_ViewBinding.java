/*
 * Connects WaitingToLendActivity's annotated fields and its onClick handler to views in the
 * layout. The constructor finds each view by id, casts it to the field type, and forwards clicks
 * on the return and filter views to onClick. unbind clears the fields and listeners and throws if
 * called again.
 */
package com.caldetra.fastcharge.home.waitingToLend;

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

public class WaitingToLendActivity_ViewBinding implements Unbinder
{
    private WaitingToLendActivity target;
    /**
     * Held only so that unbind can detach the click listeners it installed.
     */
    private View ivReturnView;
    private View tvFiltrateView;

    @UiThread
    public WaitingToLendActivity_ViewBinding(final WaitingToLendActivity target, View source)
    {
        this.target = target;
        View view;
        // findRequiredView throws if the id is missing from source. The description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        // castView throws with the given description if the view is not an ImageView.
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        this.ivReturnView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not close the
        // screen or open the filter screen twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View view)
            {
                target.onClick(view);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step for views without a
        // listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onClick'");
        target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
        this.tvFiltrateView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View view)
            {
                target.onClick(view);
            }
        });
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
    }

    @Override
    @CallSuper
    public final void unbind()
    {
        // A second call sees target already null and throws. Clearing the fields and listeners
        // stops the binding from keeping the activity and its views reachable from each other.
        WaitingToLendActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivReturn = null;
        target.tvTitle = null;
        target.tvFiltrate = null;
        target.rvData = null;
        target.vpData = null;
        this.ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        this.tvFiltrateView.setOnClickListener(null);
        tvFiltrateView = null;
    }
}
