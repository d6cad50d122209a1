/*
 * Attaches the views of the order-details layout to the fields of an OrderDetailsActivity and
 * sends clicks on two of them to its onClick(View). The constructor looks up each view under
 * source by id. Each lookup also checks the view's type and fails with an exception if the view is
 * absent or has another type, so the layout must contain every id used here. unbind undoes this in
 * reverse: it nulls the activity's fields and detaches both click listeners. It may run only once
 * per binding.
 */
package com.caldetra.fastcharge.home.orderDetails.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

//订单详情
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null marks the bindings as already cleared, which is what unbind checks
     * first.
     */
    private OrderDetailsActivity target;

    /**
     * Held only so unbind can remove the click listener from the return button.
     */
    private View ivReturnView;

    /**
     * Held only so unbind can remove the click listener from the refund view.
     */
    private View tvRefundView;

    /**
     * Runs on the UI thread; source is the root view searched for every id, normally the
     * activity's content view after its layout is set.
     */
    @UiThread
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description string only goes into the exception message thrown when the id is not
        // found.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        // castView checks that the found view really is an ImageView before assigning it.
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread's next pass, so a double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same onClick receives clicks from both the return button and the refund
                // view, so it must tell them apart by v's id.
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call; a missing view or
        // a wrong type throws.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", ConstraintLayout.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
        target.tvLeaseTime = Utils.findRequiredViewAsType(source, R.id.tv_lease_time, "field 'tvLeaseTime'", TextView.class);
        target.layoutLeaseTime = Utils.findRequiredViewAsType(source, R.id.layout_lease_time, "field 'layoutLeaseTime'", LinearLayout.class);
        target.tvLeaseSite = Utils.findRequiredViewAsType(source, R.id.tv_lease_site, "field 'tvLeaseSite'", TextView.class);
        target.layoutLeaseSite = Utils.findRequiredViewAsType(source, R.id.layout_lease_site, "field 'layoutLeaseSite'", LinearLayout.class);
        target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tvReturnTime'", TextView.class);
        target.layoutReturnTime = Utils.findRequiredViewAsType(source, R.id.layout_return_time, "field 'layoutReturnTime'", LinearLayout.class);
        target.tvReturnSite = Utils.findRequiredViewAsType(source, R.id.tv_return_site, "field 'tvReturnSite'", TextView.class);
        target.layoutReturnSite = Utils.findRequiredViewAsType(source, R.id.layout_return_site, "field 'layoutReturnSite'", LinearLayout.class);
        target.tvCostDescribe = Utils.findRequiredViewAsType(source, R.id.tv_cost_describe, "field 'tvCostDescribe'", TextView.class);
        target.layoutCostDescribe = Utils.findRequiredViewAsType(source, R.id.layout_cost_describe, "field 'layoutCostDescribe'", LinearLayout.class);
        target.tvSeatSn = Utils.findRequiredViewAsType(source, R.id.tv_seat_sn, "field 'tvSeatSn'", TextView.class);
        target.layoutSeatSn = Utils.findRequiredViewAsType(source, R.id.layout_seat_sn, "field 'layoutSeatSn'", LinearLayout.class);
        target.tvBaoSn = Utils.findRequiredViewAsType(source, R.id.tv_bao_sn, "field 'tvBaoSn'", TextView.class);
        target.layoutBaoSn = Utils.findRequiredViewAsType(source, R.id.layout_bao_sn, "field 'layoutBaoSn'", LinearLayout.class);
        target.tvLineSn = Utils.findRequiredViewAsType(source, R.id.tv_line_sn, "field 'tvLineSn'", TextView.class);
        target.layoutLineSn = Utils.findRequiredViewAsType(source, R.id.layout_line_sn, "field 'layoutLineSn'", LinearLayout.class);
        target.layoutType = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'layoutType'", LinearLayout.class);
        target.tvPayManner = Utils.findRequiredViewAsType(source, R.id.tv_pay_manner, "field 'tvPayManner'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvMyEarnings = Utils.findRequiredViewAsType(source, R.id.tv_my_earnings, "field 'tvMyEarnings'", TextView.class);
        target.layoutMyEarnings = Utils.findRequiredViewAsType(source, R.id.layout_my_earnings, "field 'layoutMyEarnings'", LinearLayout.class);
        target.tvAgencyEarnings = Utils.findRequiredViewAsType(source, R.id.tv_agency_earnings, "field 'tvAgencyEarnings'", TextView.class);
        target.layoutAgencyEarnings = Utils.findRequiredViewAsType(source, R.id.layout_agency_earnings, "field 'layoutAgencyEarnings'", LinearLayout.class);
        target.tvStaffEarnings = Utils.findRequiredViewAsType(source, R.id.tv_staff_earnings, "field 'tvStaffEarnings'", TextView.class);
        target.layoutStaffEarnings = Utils.findRequiredViewAsType(source, R.id.layout_staff_earnings, "field 'layoutStaffEarnings'", LinearLayout.class);
        target.tvCommercialTenantName = Utils.findRequiredViewAsType(source, R.id.tv_commercial_tenant_name, "field 'tvCommercialTenantName'", TextView.class);
        // Unlike the other layout_ fields, this one is looked up as a TextView, so the view with
        // this id in the layout must be a TextView.
        target.layoutCommercialTenantArnings = Utils.findRequiredViewAsType(source, R.id.layout_commercial_tenant_arnings, "field 'layoutCommercialTenantArnings'", TextView.class);
        target.layoutCommercialTenantName = Utils.findRequiredViewAsType(source, R.id.layout_commercial_tenant_name, "field 'layoutCommercialTenantName'", LinearLayout.class);

        // Second clickable view, wired the same way as the return button and sharing its onClick.
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClick'");
        target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        tvRefundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the refund view itself, so onClick sees R.id.tv_refund as the id.
                target.onClick(v);
            }
        });

        // Plain field bindings follow the refund wiring; their order does not matter because each
        // lookup is independent.
        target.tvCostDescribeTitle = Utils.findRequiredViewAsType(source, R.id.tv_cost_describe_title, "field 'tvCostDescribeTitle'", TextView.class);
        target.tvEquipmentTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_equipment_type_title, "field 'tvEquipmentTypeTitle'", TextView.class);
        target.tvEquipmentType = Utils.findRequiredViewAsType(source, R.id.tv_equipment_type, "field 'tvEquipmentType'", TextView.class);
        target.layoutPayMoney = Utils.findRequiredViewAsType(source, R.id.layout_pay_money, "field 'layoutPayMoney'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local so the field can be cleared before the views are nulled,
        // which makes a second call throw.
        OrderDetailsActivity target = this.target;
        // A repeat call finds target already null and throws instead of failing later on the null
        // listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to views of the layout being torn
        // down.
        target.ivReturn = null;
        target.tvTitle = null;
        target.tvOrderNumber = null;
        target.layoutBg = null;
        target.tvPayTime = null;
        target.tvLeaseTime = null;
        target.layoutLeaseTime = null;
        target.tvLeaseSite = null;
        target.layoutLeaseSite = null;
        target.tvReturnTime = null;
        target.layoutReturnTime = null;
        target.tvReturnSite = null;
        target.layoutReturnSite = null;
        target.tvCostDescribe = null;
        target.layoutCostDescribe = null;
        target.tvSeatSn = null;
        target.layoutSeatSn = null;
        target.tvBaoSn = null;
        target.layoutBaoSn = null;
        target.tvLineSn = null;
        target.layoutLineSn = null;
        target.layoutType = null;
        target.tvPayManner = null;
        target.tvPayMoney = null;
        target.tvMyEarnings = null;
        target.layoutMyEarnings = null;
        target.tvAgencyEarnings = null;
        target.layoutAgencyEarnings = null;
        target.tvStaffEarnings = null;
        target.layoutStaffEarnings = null;
        target.tvCommercialTenantName = null;
        target.layoutCommercialTenantArnings = null;
        target.layoutCommercialTenantName = null;
        target.tvRefund = null;
        target.tvCostDescribeTitle = null;
        target.tvEquipmentTypeTitle = null;
        target.tvEquipmentType = null;
        target.layoutPayMoney = null;

        // The anonymous listener captures the activity, so removing it stops the view from keeping
        // the activity reachable.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;

        tvRefundView.setOnClickListener(null);
        tvRefundView = null;
    }
}
