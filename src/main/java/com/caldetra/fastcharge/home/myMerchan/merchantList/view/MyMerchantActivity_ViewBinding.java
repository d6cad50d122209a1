/*
 * Connects MyMerchantActivity's view fields to views found in a given root, and routes taps on the
 * return and add buttons to its onClick. The constructor looks up each required id and fails if
 * one is missing or of the wrong type. unbind releases the fields and listeners, and may run only
 * once per binding.
 */
package com.caldetra.fastcharge.home.myMerchan.merchantList.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class MyMerchantActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MyMerchantActivity target;

    /**
     * Kept so that unbind can detach the click listeners set on these views.
     */
    private View ivReturnView;
    private View tvFiltrateView;

    @UiThread
    public MyMerchantActivity_ViewBinding(MyMerchantActivity target, View view) {
        this.target = target;

        // findRequiredView throws with the quoted description if the id is absent; the description
        // names the field and the method that depend on it.
        View ivReturnView = Utils.findRequiredView(view, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(ivReturnView, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        this.ivReturnView = ivReturnView;
        // DebouncingOnClickListener drops clicks that follow the first too closely, so a double
        // tap does not run onClick twice.
        ivReturnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View tvFiltrateView = Utils.findRequiredView(view, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onClick'");
        target.tvFiltrate = Utils.castView(tvFiltrateView, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
        this.tvFiltrateView = tvFiltrateView;
        tvFiltrateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvData = Utils.findRequiredViewAsType(view, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyMerchantActivity target = this.target;
        if (target == null) {
            // A second unbind is rejected with an exception rather than silently ignored.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivReturn = null;
            target.tvTitle = null;
            target.tvFiltrate = null;
            target.etSearch = null;
            target.rvData = null;
            target.refresh = null;
            // Listeners are removed because they capture the activity, so the views no longer
            // point back at it once the references are dropped.
            this.ivReturnView.setOnClickListener(null);
            this.ivReturnView = null;
            this.tvFiltrateView.setOnClickListener(null);
            this.tvFiltrateView = null;
        }
    }
}
