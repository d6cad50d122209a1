/*
 * Wires MyShopDetailsActivity's annotated fields to views inside a source view and routes
 * back-arrow clicks to its onClick. The constructor looks up every bound id once, failing fast
 * when one is missing or of the wrong type. unbind reverses this by nulling each field and
 * detaching the click listener. An instance may be unbound only once. It keeps its own reference
 * to the clicked view so the listener can still be removed after the activity's fields are
 * cleared.
 */
package com.caldetra.fastcharge.commercial.myShopDetails.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class MyShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private MyShopDetailsActivity target;

    /**
     * Kept separately because unbind nulls target.ivReturn before it detaches the listener from
     * this view.
     */
    private View returnView;

    /**
     * Must run on the UI thread; source is the view whose descendants carry the bound ids.
     */
    @UiThread
    public MyShopDetailsActivity_ViewBinding(final MyShopDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws IllegalStateException naming the field when the id is absent,
        // and fails likewise if the view is not of the given class.
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        // The iv_return view is found untyped first because it serves both a field and the click
        // handler. The description names both so an error message points at each.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        returnView = view;
        // The debouncing listener drops a second click arriving before the first has been handled,
        // so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick();
            }
        });
        // The remaining fields have no listeners, so each needs only a typed required lookup, and
        // their order does not matter.
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_shop_business_hours, "field 'tvShopBusinessHours'", TextView.class);
        target.tvShareBenefitName = Utils.findRequiredViewAsType(source, R.id.tv_share_benefit_name, "field 'tvShareBenefitName'", TextView.class);
        target.tvShareBenefitPhone = Utils.findRequiredViewAsType(source, R.id.tv_share_benefit_phone, "field 'tvShareBenefitPhone'", TextView.class);
        target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
        target.tvShopSite = Utils.findRequiredViewAsType(source, R.id.tv_shop_site, "field 'tvShopSite'", TextView.class);
        target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
        target.layoutShareBenefit = Utils.findRequiredViewAsType(source, R.id.layout_share_benefit, "field 'layoutShareBenefit'", LinearLayout.class);
        target.tvPowerBankExpensesPattern = Utils.findRequiredViewAsType(source, R.id.tv_power_bank_expenses_pattern, "field 'tvPowerBankExpensesPattern'", TextView.class);
        target.tvPowerBankExpensesPrice = Utils.findRequiredViewAsType(source, R.id.tv_power_bank_expenses_price, "field 'tvPowerBankExpensesPrice'", TextView.class);
        target.tvPowerBankExpensesCappingPrice = Utils.findRequiredViewAsType(source, R.id.tv_power_bank_expenses_capping_price, "field 'tvPowerBankExpensesCappingPrice'", TextView.class);
        target.layoutPowerBankExpenses = Utils.findRequiredViewAsType(source, R.id.layout_power_bank_expenses, "field 'layoutPowerBankExpenses'", LinearLayout.class);
        target.rvLineExpenses = Utils.findRequiredViewAsType(source, R.id.rv_line_expenses, "field 'rvLineExpenses'", RecyclerView.class);
        target.layoutLineExpenses = Utils.findRequiredViewAsType(source, R.id.layout_line_expenses, "field 'layoutLineExpenses'", LinearLayout.class);
        target.rvLineSn = Utils.findRequiredViewAsType(source, R.id.rv_line_sn, "field 'rvLineSn'", RecyclerView.class);
        target.layoutLineSn = Utils.findRequiredViewAsType(source, R.id.layout_line_sn, "field 'layoutLineSn'", LinearLayout.class);
        target.rvPedestalSn = Utils.findRequiredViewAsType(source, R.id.rv_pedestal_sn, "field 'rvPedestalSn'", RecyclerView.class);
        target.layoutPedestalSn = Utils.findRequiredViewAsType(source, R.id.layout_pedestal_sn, "field 'layoutPedestalSn'", LinearLayout.class);
    }

    /**
     * CallSuper requires any override to call this method.
     */
    @Override
    @CallSuper
    public final void unbind() {
        MyShopDetailsActivity target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are touched.
        this.target = null;

        // Nulling every bound field lets the views be collected even while the activity object
        // itself is still referenced.
        target.ivPicture = null;
        target.ivReturn = null;
        target.tvShopName = null;
        target.tvShopBusinessHours = null;
        target.tvShareBenefitName = null;
        target.tvShareBenefitPhone = null;
        target.tvShopType = null;
        target.tvShopSite = null;
        target.layoutShop = null;
        target.layoutShareBenefit = null;
        target.tvPowerBankExpensesPattern = null;
        target.tvPowerBankExpensesPrice = null;
        target.tvPowerBankExpensesCappingPrice = null;
        target.layoutPowerBankExpenses = null;
        target.rvLineExpenses = null;
        target.layoutLineExpenses = null;
        target.rvLineSn = null;
        target.layoutLineSn = null;
        target.rvPedestalSn = null;
        target.layoutPedestalSn = null;

        // Removing the listener drops the anonymous instance, which holds the activity through its
        // captured target.
        returnView.setOnClickListener(null);
        returnView = null;
    }
}
