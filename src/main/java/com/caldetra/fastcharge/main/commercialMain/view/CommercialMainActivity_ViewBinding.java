/*
 * Connects CommercialMainActivity's annotated fields to the views in the inflated layout and
 * routes clicks on four of them to its onClick. The constructor looks up each view by id in
 * source, casts it to the field's type and assigns it, keeping the four clickable views in its own
 * fields. unbind reverses this by clearing the target's view fields and the click listeners, and
 * it may be called only once. The constructor must run on the UI thread before any code uses the
 * bound fields, which are null until then.
 */
package com.caldetra.fastcharge.main.commercialMain.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class CommercialMainActivity_ViewBinding implements Unbinder
{
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    private CommercialMainActivity target;
    /**
     * The four clickable views are kept only so unbind can remove their click listeners.
     */
    private View viewSwitchover;
    private View viewWithdraw;
    private View viewWithdrawRecord;
    private View viewProfit;

    @UiThread
    public CommercialMainActivity_ViewBinding(final CommercialMainActivity target, View source)
    {
        this.target = target;
        View view;
        // findRequiredView fails if the id is missing from the layout; the text names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_switchover, "field 'tvSwitchover' and method 'onClick'");
        target.tvSwitchover = Utils.castView(view, R.id.tv_switchover, "field 'tvSwitchover'", TextView.class);
        viewSwitchover = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap leads to a single
        // onClick call.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        // Views without click handling are looked up and cast in one call.
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.tvWithdrawIncome = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_income, "field 'tvWithdrawIncome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        viewWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_record, "field 'tvWithdrawRecord' and method 'onClick'");
        target.tvWithdrawRecord = Utils.castView(view, R.id.tv_withdraw_record, "field 'tvWithdrawRecord'", TextView.class);
        viewWithdrawRecord = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_profit, "field 'tvProfit' and method 'onClick'");
        target.tvProfit = Utils.castView(view, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        viewProfit = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.tvAccumulatedIncome = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_income, "field 'tvAccumulatedIncome'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CommercialMainActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the guard above trips on any later call.
        this.target = null;
        target.tvSwitchover = null;
        target.textView = null;
        target.tvWithdrawIncome = null;
        target.tvWithdraw = null;
        target.tvWithdrawRecord = null;
        target.tvProfit = null;
        target.tvAccumulatedIncome = null;
        target.rvData = null;
        target.refresh = null;
        // Removing the listeners drops the anonymous classes' reference to the activity held
        // through target.
        viewSwitchover.setOnClickListener(null);
        viewSwitchover = null;
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;
        viewWithdrawRecord.setOnClickListener(null);
        viewWithdrawRecord = null;
        viewProfit.setOnClickListener(null);
        viewProfit = null;
    }
}
