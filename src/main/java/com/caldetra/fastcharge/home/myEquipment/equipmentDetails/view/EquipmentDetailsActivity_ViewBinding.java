/*
 * Binds the views of EquipmentDetailsActivity by id and routes taps on seven of them to its
 * onClick. The constructor fills all 27 view fields on the activity from the given root. It also
 * attaches a debouncing click listener to each of the seven clickable views and keeps those views
 * in its own fields. unbind undoes both: it nulls every activity field, detaches the seven
 * listeners and drops its references. The constructor must run before the activity uses its views,
 * and unbind may run only once, because a second call finds target null and throws.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentDetails.view;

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

public class EquipmentDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses its null value to detect an earlier
     * call.
     */
    private EquipmentDetailsActivity target;

    /**
     * Kept only so that unbind can remove the click listeners. The activity's own fields are
     * nulled separately and can't be used for that.
     */
    private View returnView;
    private View shopAmendView;
    private View shopNavigationView;
    private View shareBenefitAmendView;
    private View powerBankAmendView;
    private View lineAmendView;
    private View unboundView;

    /**
     * Annotated for the UI thread because it reads views from source and sets listeners on them.
     */
    @UiThread
    public EquipmentDetailsActivity_ViewBinding(final EquipmentDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // under source or the view has another type. So the layout must contain every bound id.
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        // Clickable views are found once and then cast, so the same View is both stored on the
        // activity and kept in returnView for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        returnView = view;
        // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before its
        // posted re-enable runs, so a fast double tap calls onClick once. doClick then passes the
        // view on, and onClick switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as iv_return: the field is set on the activity, the view is kept for unbind
        // and the tap goes to onClick.
        view = Utils.findRequiredView(source, R.id.tv_shop_amend, "field 'tvShopAmend' and method 'onClick'");
        target.tvShopAmend = Utils.castView(view, R.id.tv_shop_amend, "field 'tvShopAmend'", TextView.class);
        shopAmendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views get just a typed lookup and no listener.
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopBusinessHours = Utils.findRequiredViewAsType(source, R.id.tv_shop_business_hours, "field 'tvShopBusinessHours'", TextView.class);
        target.tvShopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
        target.tvShopSite = Utils.findRequiredViewAsType(source, R.id.tv_shop_site, "field 'tvShopSite'", TextView.class);
        // Navigation icon. Its tap reaches onClick, which calls MapUtils.navigation with the
        // cached GPS address.
        view = Utils.findRequiredView(source, R.id.iv_shop_navigation, "field 'ivShopNavigation' and method 'onClick'");
        target.ivShopNavigation = Utils.castView(view, R.id.iv_shop_navigation, "field 'ivShopNavigation'", ImageView.class);
        shopNavigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
        // Share-benefit edit link, bound the same way as the other clickable views.
        view = Utils.findRequiredView(source, R.id.tv_share_benefit_amend, "field 'tvShareBenefitAmend' and method 'onClick'");
        target.tvShareBenefitAmend = Utils.castView(view, R.id.tv_share_benefit_amend, "field 'tvShareBenefitAmend'", TextView.class);
        shareBenefitAmendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvShareBenefitName = Utils.findRequiredViewAsType(source, R.id.tv_share_benefit_name, "field 'tvShareBenefitName'", TextView.class);
        target.tvShareBenefitPhone = Utils.findRequiredViewAsType(source, R.id.tv_share_benefit_phone, "field 'tvShareBenefitPhone'", TextView.class);
        target.tvShareBenefitPermission = Utils.findRequiredViewAsType(source, R.id.tv_share_benefit_permission, "field 'tvShareBenefitPermission'", TextView.class);
        target.layoutShareBenefit = Utils.findRequiredViewAsType(source, R.id.layout_share_benefit, "field 'layoutShareBenefit'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_power_bank_expenses_amend, "field 'tvPowerBankExpensesAmend' and method 'onClick'");
        target.tvPowerBankExpensesAmend = Utils.castView(view, R.id.tv_power_bank_expenses_amend, "field 'tvPowerBankExpensesAmend'", TextView.class);
        powerBankAmendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPowerBankExpensesPattern = Utils.findRequiredViewAsType(source, R.id.tv_power_bank_expenses_pattern, "field 'tvPowerBankExpensesPattern'", TextView.class);
        target.tvPowerBankExpensesPrice = Utils.findRequiredViewAsType(source, R.id.tv_power_bank_expenses_price, "field 'tvPowerBankExpensesPrice'", TextView.class);
        target.tvPowerBankExpensesCappingPrice = Utils.findRequiredViewAsType(source, R.id.tv_power_bank_expenses_capping_price, "field 'tvPowerBankExpensesCappingPrice'", TextView.class);
        target.layoutPowerBankExpenses = Utils.findRequiredViewAsType(source, R.id.layout_power_bank_expenses, "field 'layoutPowerBankExpenses'", LinearLayout.class);
        // Line price edit. onClick ignores this tap until the activity holds details from a type-0
        // event.
        view = Utils.findRequiredView(source, R.id.tv_line_expenses_amend, "field 'tvLineExpensesAmend' and method 'onClick'");
        target.tvLineExpensesAmend = Utils.castView(view, R.id.tv_line_expenses_amend, "field 'tvLineExpensesAmend'", TextView.class);
        lineAmendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // No listeners here. The activity later sets adapters on rvLineSn and rvLineExpenses and
        // toggles the visibility of the line containers.
        target.rvLineExpenses = Utils.findRequiredViewAsType(source, R.id.rv_line_expenses, "field 'rvLineExpenses'", RecyclerView.class);
        target.layoutLineExpenses = Utils.findRequiredViewAsType(source, R.id.layout_line_expenses, "field 'layoutLineExpenses'", LinearLayout.class);
        target.rvLineSn = Utils.findRequiredViewAsType(source, R.id.rv_line_sn, "field 'rvLineSn'", RecyclerView.class);
        target.layoutLineSn = Utils.findRequiredViewAsType(source, R.id.layout_line_sn, "field 'layoutLineSn'", LinearLayout.class);
        target.rvPedestalSn = Utils.findRequiredViewAsType(source, R.id.rv_pedestal_sn, "field 'rvPedestalSn'", RecyclerView.class);
        target.layoutPedestalSn = Utils.findRequiredViewAsType(source, R.id.layout_pedestal_sn, "field 'layoutPedestalSn'", LinearLayout.class);
        // The delete or unbind button is bound last. Its tap is debounced like the rest, so two
        // taps inside one debounce window open only one confirmation dialog.
        view = Utils.findRequiredView(source, R.id.tv_unbound, "field 'tvUnbound' and method 'onClick'");
        target.tvUnbound = Utils.castView(view, R.id.tv_unbound, "field 'tvUnbound'", TextView.class);
        unboundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentDetailsActivity target = this.target;
        // Copying target to a local and nulling the field before clearing means a second call
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this all of the activity's view fields are null, so later code in the activity
        // that touches them throws NullPointerException.
        target.ivPicture = null;
        target.ivReturn = null;
        target.tvShopAmend = null;
        target.tvShopName = null;
        target.tvShopBusinessHours = null;
        target.tvShopType = null;
        target.tvShopSite = null;
        target.ivShopNavigation = null;
        target.layoutShop = null;
        target.tvShareBenefitAmend = null;
        target.tvShareBenefitName = null;
        target.tvShareBenefitPhone = null;
        target.tvShareBenefitPermission = null;
        target.layoutShareBenefit = null;
        target.tvPowerBankExpensesAmend = null;
        target.tvPowerBankExpensesPattern = null;
        target.tvPowerBankExpensesPrice = null;
        target.tvPowerBankExpensesCappingPrice = null;
        target.layoutPowerBankExpenses = null;
        target.tvLineExpensesAmend = null;
        target.rvLineExpenses = null;
        target.layoutLineExpenses = null;
        target.rvLineSn = null;
        target.layoutLineSn = null;
        target.rvPedestalSn = null;
        target.layoutPedestalSn = null;
        target.tvUnbound = null;

        // Detaching the listeners stops taps from reaching the activity after unbind. Each field
        // is then nulled so this binding no longer holds the views.
        returnView.setOnClickListener(null);
        returnView = null;
        shopAmendView.setOnClickListener(null);
        shopAmendView = null;
        shopNavigationView.setOnClickListener(null);
        shopNavigationView = null;
        shareBenefitAmendView.setOnClickListener(null);
        shareBenefitAmendView = null;
        powerBankAmendView.setOnClickListener(null);
        powerBankAmendView = null;
        lineAmendView.setOnClickListener(null);
        lineAmendView = null;
        unboundView.setOnClickListener(null);
        unboundView = null;
    }
}
