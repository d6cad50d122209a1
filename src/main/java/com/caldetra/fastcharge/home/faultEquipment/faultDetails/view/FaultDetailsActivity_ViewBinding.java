/*
 * Binds the fault-details screen's views to fields of a FaultDetailsActivity and routes clicks on
 * four of them to its onClick. The constructor looks up each view by id under the given root view
 * and stores it on the activity. It also keeps the four clickable views in its own fields. unbind
 * later nulls the activity's bound fields and detaches those four listeners. The constructor needs
 * the layout already inflated under source, and unbind may run only once, since a second call
 * throws.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultDetails.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class FaultDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private FaultDetailsActivity target;
    /**
     * These four View fields hold only the views that got click listeners, so unbind can remove
     * those listeners without looking the views up again.
     */
    private View tvLineRefundView;
    private View tvExecuteView;
    private View ivReturnView;
    private View tvNavigationView;

    /**
     * Each Utils lookup throws if the id is missing under source, quoting the given description in
     * its message. castView and findRequiredViewAsType also fail if the view is not of the stated
     * class. So a layout change that drops or retypes any of these ids fails here, at bind time.
     */
    @UiThread
    public FaultDetailsActivity_ViewBinding(final FaultDetailsActivity target, View source) {
        this.target = target;
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        // Clickable views are first found as a plain View so that the same instance can be cast
        // into the typed field and also kept for unbinding.
        View view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        this.ivReturnView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession after one it has
        // handled, so a fast double tap calls onClick once. All four listeners call the same
        // target.onClick, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // target is the final constructor parameter captured by this listener, so the view
                // keeps the activity reachable until unbind removes the listener.
                target.onClick(view2);
            }
        });
        target.textView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'textView12'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
        target.tvEquipment = Utils.findRequiredViewAsType(source, R.id.tv_equipment, "field 'tvEquipment'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
        target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvState2 = Utils.findRequiredViewAsType(source, R.id.tv_state2, "field 'tvState2'", TextView.class);
        target.tvCommercialName = Utils.findRequiredViewAsType(source, R.id.tv_commercial_name, "field 'tvCommercialName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onClick'");
        target.tvNavigation = Utils.castView(view2, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
        this.tvNavigationView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                target.onClick(view3);
            }
        });
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_execute, "field 'tvExecute' and method 'onClick'");
        target.tvExecute = Utils.castView(view3, R.id.tv_execute, "field 'tvExecute'", TextView.class);
        this.tvExecuteView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                target.onClick(view4);
            }
        });
        target.tvState3 = Utils.findRequiredViewAsType(source, R.id.tv_state3, "field 'tvState3'", TextView.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", LinearLayout.class);
        target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", LinearLayout.class);
        target.tvIssue = Utils.findRequiredViewAsType(source, R.id.tv_issue, "field 'tvIssue'", TextView.class);
        target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
        target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'rvPicture'", RecyclerView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_line_refund, "field 'tvLineRefund' and method 'onClick'");
        target.tvLineRefund = Utils.castView(view4, R.id.tv_line_refund, "field 'tvLineRefund'", TextView.class);
        this.tvLineRefundView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                target.onClick(view5);
            }
        });
        target.layoutBt = Utils.findRequiredViewAsType(source, R.id.layout_bt, "field 'layoutBt'", LinearLayout.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local because the field is cleared before the views are released.
        FaultDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first makes any second call fail the null check above.
        this.target = null;
        target.view4 = null;
        target.ivReturn = null;
        target.textView12 = null;
        target.tvState = null;
        target.view5 = null;
        target.tvEquipment = null;
        target.tvType = null;
        target.tvSn = null;
        target.tvCause = null;
        target.tvTime = null;
        target.tvNumber = null;
        target.tvState2 = null;
        target.tvCommercialName = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvIndustry = null;
        target.tvSite = null;
        target.tvNavigation = null;
        target.linearLayout = null;
        target.refresh = null;
        target.tvExecute = null;
        target.tvState3 = null;
        target.tvOrderSn = null;
        target.layoutMoney = null;
        target.layoutState = null;
        target.tvIssue = null;
        target.tvPicture = null;
        target.rvPicture = null;
        target.tvMoney = null;
        target.tvLineRefund = null;
        target.layoutBt = null;
        target.tvLocation = null;
        // The anonymous listeners captured the activity, so they are removed along with the stored
        // view references.
        this.ivReturnView.setOnClickListener(null);
        this.ivReturnView = null;
        this.tvNavigationView.setOnClickListener(null);
        this.tvNavigationView = null;
        this.tvExecuteView.setOnClickListener(null);
        this.tvExecuteView = null;
        this.tvLineRefundView.setOnClickListener(null);
        this.tvLineRefundView = null;
    }
}
