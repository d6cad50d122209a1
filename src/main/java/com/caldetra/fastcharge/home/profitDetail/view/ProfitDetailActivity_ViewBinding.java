/*
 * Binds six views of ProfitDetailActivity to its fields by resource id and routes clicks on the
 * return icon and the filter text to its onClick. References to those two clickable views are kept
 * so unbind can detach their listeners. unbind clears every field and may run only once per
 * binding.
 */
package com.caldetra.fastcharge.home.profitDetail.view;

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

public class ProfitDetailActivity_ViewBinding implements Unbinder {
    private ProfitDetailActivity target;

    private View viewIvReturn;
    private View viewTvFiltrate;

    @UiThread
    public ProfitDetailActivity_ViewBinding(final ProfitDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        viewIvReturn = view;
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onClick'");
        target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
        viewTvFiltrate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitDetailActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvProfit = null;
        target.tvFiltrate = null;
        target.rvData = null;
        target.tvTitle = null;
        target.refresh = null;

        // The listeners are removed through the kept view references, because the fields on target
        // are already null by this point.
        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
        viewTvFiltrate.setOnClickListener(null);
        viewTvFiltrate = null;
    }
}
