/*
 * Connects the activity's view fields and click handler to the inflated layout, and undoes this in
 * unbind. The constructor looks up each of the eleven views by id and assigns it to the target.
 * The return and confirm views also get listeners that forward to the target's onClick. unbind
 * clears the fields and those listeners, and may be called only once.
 */
package com.caldetra.fastcharge.agency.moneyAndAdvertisingAndCharge.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class MoneyAndAdvertisingAndChargeActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private MoneyAndAdvertisingAndChargeActivity target;
    /**
     * Kept only so unbind can remove the click listener.
     */
    private View returnView;
    private View confirmView;

    @UiThread
    public MoneyAndAdvertisingAndChargeActivity_ViewBinding(final MoneyAndAdvertisingAndChargeActivity target, View source) {
        this.target = target;

        // Butter Knife throws if the view is missing and uses the description string in its
        // message; castView checks the type the same way.
        View view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        returnView = view;
        // The debouncing listener drops repeated clicks that arrive before the previous click's
        // re-enable runs, then forwards the clicked view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views without click handlers are found and type-checked in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.swAdvertising = Utils.findRequiredViewAsType(source, R.id.sw_advertising, "field 'swAdvertising'", SwitchCompat.class);
        target.layoutAdvertising = Utils.findRequiredViewAsType(source, R.id.layout_advertising, "field 'layoutAdvertising'", LinearLayout.class);
        target.etServiceCharge = Utils.findRequiredViewAsType(source, R.id.et_service_charge, "field 'etServiceCharge'", EditText.class);
        target.layoutServiceCharge = Utils.findRequiredViewAsType(source, R.id.layout_service_charge, "field 'layoutServiceCharge'", LinearLayout.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", LinearLayout.class);
        // Confirm is wired the same way as return, so both reach the same onClick.
        View view2 = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view2, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.swMoney = Utils.findRequiredViewAsType(source, R.id.sw_money, "field 'swMoney'", SwitchCompat.class);
        target.layoutAuthorityMoney = Utils.findRequiredViewAsType(source, R.id.layout_authority_money, "field 'layoutAuthorityMoney'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        MoneyAndAdvertisingAndChargeActivity target = this.target;
        // A second unbind finds target null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the fields lets the views be released while the activity object lives on.
            this.target = null;
            target.ivReturn = null;
            target.tvTitle = null;
            target.swAdvertising = null;
            target.layoutAdvertising = null;
            target.etServiceCharge = null;
            target.layoutServiceCharge = null;
            target.etMoney = null;
            target.layoutMoney = null;
            target.tvConfirm = null;
            target.swMoney = null;
            target.layoutAuthorityMoney = null;
            // The listeners hold the target, so removing them drops the references from these
            // views back to it.
            this.returnView.setOnClickListener(null);
            this.returnView = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
        }
    }
}
