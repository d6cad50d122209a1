package com.caldetra.fastcharge.fragment.agency.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.caldetra.fastcharge.R;

public class AgencyFragment_ViewBinding implements Unbinder {
    private AgencyFragment fragment;
    private View addAgentView;

    @UiThread
    public AgencyFragment_ViewBinding(final AgencyFragment fragment, View source) {
        this.fragment = fragment;
        fragment.tvAgentCount = b_2.a(source, R.id.tv_agent_count, "field 'tvAgentCount'", TextView.class);
        View view = b_2.a(source, R.id.tv_add_agent, "field 'tvAddAgent' and method 'onClick'");
        fragment.tvAddAgent = b_2.b(view, R.id.tv_add_agent, "field 'tvAddAgent'", TextView.class);
        // Kept so unbind can detach the click listener.
        this.addAgentView = view;
        view.setOnClickListener(new a_2() {
            @Override
            public void a(View v) {
                fragment.onClick();
            }
        });
        fragment.etSearch = b_2.a(source, R.id.et_search, "field 'etSearch'", EditText.class);
        fragment.rvData = b_2.a(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        fragment.refresh = b_2.a(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        AgencyFragment fragment = this.fragment;
        // A second unbind throws. The fragment reference is nulled first, which makes that check
        // work.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.tvAgentCount = null;
            fragment.tvAddAgent = null;
            fragment.etSearch = null;
            fragment.rvData = null;
            fragment.refresh = null;
            // Removing the listener drops the view's reference to the fragment.
            this.addAgentView.setOnClickListener(null);
            this.addAgentView = null;
        }
    }
}
