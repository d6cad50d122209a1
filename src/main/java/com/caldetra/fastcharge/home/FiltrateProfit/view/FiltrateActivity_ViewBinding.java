/*
 * Connects FiltrateActivity's view fields to the views inside a given root, and routes clicks on
 * the return icon, both time fields and the search button to FiltrateActivity.onClick. The
 * constructor looks up every view and fails at once if a required id is missing or has the wrong
 * type. unbind later clears every field and detaches the listeners, and may run only once.
 */
package com.caldetra.fastcharge.home.FiltrateProfit.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class FiltrateActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private FiltrateActivity target;

    /**
     * Only these four views get click listeners, so they are kept here for unbind to detach them;
     * views without listeners need no field.
     */
    private View ivReturnView;
    private View tvStartTimeView;
    private View tvEndTimeView;
    private View tvSearchView;

    /**
     * Must run on the main thread because it touches views. Each findRequired call throws
     * IllegalStateException when the id is not found, and its message uses the description string
     * given.
     */
    @UiThread
    public FiltrateActivity_ViewBinding(FiltrateActivity target, View source) {
        this.target = target;

        View view;
        // The shared local view is assigned inside the call so the same found view can be cast
        // into the field and then given a listener; castView throws if it is not an ImageView.
        target.ivReturn = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'")
                , R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has finished with the current one, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views without a listener are found and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
        target.etCommercialName = Utils.findRequiredViewAsType(source, R.id.et_commercial_name,
                "field 'etCommercialName'", EditText.class);
        target.tvStartTime = Utils.castView(
                view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'")
                , R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvEndTime = Utils.castView(
                view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'")
                , R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.tvSearch = Utils.castView(
                view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'")
                , R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.layoutAgencyName = Utils.findRequiredViewAsType(source, R.id.layout_agency_name,
                "field 'layoutAgencyName'", LinearLayout.class);
        target.layoutSn = Utils.findRequiredViewAsType(source, R.id.layout_sn,
                "field 'layoutSn'", LinearLayout.class);
        target.layoutCommercialName = Utils.findRequiredViewAsType(source, R.id.layout_commercial_name,
                "field 'layoutCommercialName'", LinearLayout.class);
        target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time,
                "field 'layoutTime'", LinearLayout.class);
        target.layoutAffiliation = Utils.findRequiredViewAsType(source, R.id.layout_affiliation,
                "field 'layoutAffiliation'", LinearLayout.class);
        target.layoutEquipment = Utils.findRequiredViewAsType(source, R.id.layout_equipment,
                "field 'layoutEquipment'", LinearLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh,
                "field 'refresh'", SwipeRefreshLayout.class);
        target.etOrder = Utils.findRequiredViewAsType(source, R.id.et_order,
                "field 'etOrder'", EditText.class);
        target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order,
                "field 'layoutOrder'", LinearLayout.class);
        target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main,
                "field 'rgMain'", RadioGroup.class);
        target.etAgencyName = Utils.findRequiredViewAsType(source, R.id.et_agency_name,
                "field 'etAgencyName'", EditText.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        // Reading the field into a local, checking it, then nulling this.target makes a second
        // unbind throw instead of clearing the fields again.
        FiltrateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The activity no longer references any bound view after this.
        target.ivReturn = null;
        target.tvTitle = null;
        target.etSn = null;
        target.etCommercialName = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.rvData = null;
        target.tvSearch = null;
        target.layoutAgencyName = null;
        target.layoutSn = null;
        target.layoutCommercialName = null;
        target.layoutTime = null;
        target.layoutAffiliation = null;
        target.layoutEquipment = null;
        target.refresh = null;
        target.etOrder = null;
        target.layoutOrder = null;
        target.rgMain = null;
        target.etAgencyName = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
