/*
 * Connects MerchantShareBenefitActivity's view fields and click handler to its inflated layout.
 * The constructor looks up each required id in source and stores the cast view in the matching
 * field of the activity. For the return, rate-toggle and submit views it also keeps a reference
 * and installs a debouncing click listener that forwards to the activity's onClick. unbind
 * reverses this once: it clears the fields and listeners and forgets the activity, so a second
 * call throws.
 */
package com.caldetra.fastcharge.home.myMerchan.merchantShareBenefit.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class MerchantShareBenefitActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private MerchantShareBenefitActivity target;

    /**
     * Kept only so unbind can remove the click listener installed on it; the next two fields serve
     * the same purpose.
     */
    private View returnView;

    private View selectBenefitView;

    private View submitView;

    @UiThread
    public MerchantShareBenefitActivity_ViewBinding(final MerchantShareBenefitActivity target,
                                                    View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field and method in that failure.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        returnView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view to
        // onClick, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handling are found and cast in a single step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etBenefit = Utils.findRequiredViewAsType(source, R.id.et_benefit, "field 'etBenefit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_select_benefit, "field 'tvSelectBenefit' and method " +
                "'onClick'");
        target.tvSelectBenefit = Utils.castView(view, R.id.tv_select_benefit, "field " +
                "'tvSelectBenefit'", TextView.class);
        selectBenefitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.swPermission = Utils.findRequiredViewAsType(source, R.id.sw_permission, "field " +
                "'swPermission'", SwitchCompat.class);
        target.etServiceCharge = Utils.findRequiredViewAsType(source, R.id.et_service_charge, "field " +
                "'etServiceCharge'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView
                .class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBenefit = Utils.findRequiredViewAsType(source, R.id.tv_benefit, "field 'tvBenefit'", TextView
                .class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MerchantShareBenefitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so a repeated call fails at the check
        // above instead of running the clearing again.
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.etName = null;
        target.etPhone = null;
        target.etBenefit = null;
        target.tvSelectBenefit = null;
        target.swPermission = null;
        target.etServiceCharge = null;
        target.tvSubmit = null;
        target.tvBenefit = null;

        // Removing the listeners releases the anonymous classes' references to the activity.
        returnView.setOnClickListener(null);
        returnView = null;
        selectBenefitView.setOnClickListener(null);
        selectBenefitView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
