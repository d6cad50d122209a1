/*
 * Binds AgencyFragment's view fields to views in the inflated layout using Butter Knife helpers.
 * The constructor fills each field and wires the add-agent text to the fragment's onClick, and
 * unbind clears them again. unbind must follow the constructor and works only once.
 */
package com.caldetra.fastcharge.fragment.agency.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class AgencyFragment_ViewBinding implements Unbinder {
    private AgencyFragment fragment;
    private View addAgentView;

    @UiThread
    public AgencyFragment_ViewBinding(final AgencyFragment fragment, View source) {
        this.fragment = fragment;
        fragment.tvAgentCount = Utils.findRequiredViewAsType(source, R.id.tv_agent_count, "field 'tvAgentCount'", TextView.class);
        // Kept in addAgentView so unbind can remove the click listener; the debouncing listener
        // drops rapid repeat clicks before they reach onClick.
        View view = Utils.findRequiredView(source, R.id.tv_add_agent, "field 'tvAddAgent' and method 'onClick'");
        fragment.tvAddAgent = Utils.castView(view, R.id.tv_add_agent, "field 'tvAddAgent'", TextView.class);
        this.addAgentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onClick();
            }
        });
        // findRequiredViewAsType fails at bind time if the id is absent from the layout or the
        // view has another type.
        fragment.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        fragment.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        fragment.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        AgencyFragment fragment = this.fragment;
        // The first unbind nulls this.fragment, so a second call finds null and throws instead of
        // clearing twice.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.tvAgentCount = null;
            fragment.tvAddAgent = null;
            fragment.etSearch = null;
            fragment.rvData = null;
            fragment.refresh = null;
            this.addAgentView.setOnClickListener(null);
            this.addAgentView = null;
        }
    }
}
