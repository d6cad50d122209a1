/*
 * Connects the withdraw screen's layout to a WithdrawActivity. The constructor finds each required
 * view in source by id and stores it in the activity's matching field. For the five tappable views
 * it also installs a debouncing listener that passes the tapped view to the activity's
 * onClick(View). Those five views are kept in this object's own fields, because unbind() needs
 * them to remove the listeners. unbind() clears the activity's fields and listeners and may run
 * only once; a second call throws IllegalStateException because target is then null.
 */
package com.caldetra.fastcharge.home.withdraw.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private WithdrawActivity target;

  /**
   * Kept only so unbind() can detach its click listener; the same holds for the other four view
   * fields.
   */
  private View viewIvReturn;

  private View viewTvAllMoney;

  private View viewTvFreezeMoneyContent;

  private View viewTvApplyMoney;

  private View viewTvFreezeMoney;

  /**
   * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw an exception
   * naming the field when an id is missing from source, and castView throws when the view has a
   * different class, so a layout mismatch shows up here rather than later.
   */
  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // DebouncingOnClickListener drops taps that arrive before the previous tap's reset has been
    // posted, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every tappable view calls the same onClick with itself as v, so any distinction between
        // them has to come from v, such as its id.
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney' and method 'onClick'");
    target.tvAllMoney = Utils.castView(view, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    viewTvAllMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMayMoney = Utils.findRequiredViewAsType(source, R.id.tv_may_money, "field 'tvMayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_freeze_money, "field 'tvFreezeMoney' and method 'onClick'");
    target.tvFreezeMoney = Utils.castView(view, R.id.tv_freeze_money, "field 'tvFreezeMoney'", TextView.class);
    viewTvFreezeMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_service_charge, "field 'tvServiceCharge'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_money, "field 'tvApplyMoney' and method 'onClick'");
    target.tvApplyMoney = Utils.castView(view, R.id.tv_apply_money, "field 'tvApplyMoney'", TextView.class);
    viewTvApplyMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMinMoney = Utils.findRequiredViewAsType(source, R.id.tv_min_money, "field 'tvMinMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_freeze_money_content, "field 'tvFreezeMoneyContent' and method 'onClick'");
    target.tvFreezeMoneyContent = Utils.castView(view, R.id.tv_freeze_money_content, "field 'tvFreezeMoneyContent'", TextView.class);
    viewTvFreezeMoneyContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutFreeze = Utils.findRequiredViewAsType(source, R.id.layout_freeze, "field 'layoutFreeze'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // target is set to null just below, so a second unbind() stops here instead of writing to the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.etMoney = null;
    target.tvAllMoney = null;
    target.tvMayMoney = null;
    target.tvFreezeMoney = null;
    target.tvServiceCharge = null;
    target.rvData = null;
    target.tvApplyMoney = null;
    target.tvMinMoney = null;
    target.tvFreezeMoneyContent = null;
    target.layoutFreeze = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvAllMoney.setOnClickListener(null);
    viewTvAllMoney = null;
    viewTvFreezeMoney.setOnClickListener(null);
    viewTvFreezeMoney = null;
    viewTvApplyMoney.setOnClickListener(null);
    viewTvApplyMoney = null;
    viewTvFreezeMoneyContent.setOnClickListener(null);
    viewTvFreezeMoneyContent = null;
  }
}
