/*
 * Connects PedestalExpensesTypeActivity to its layout. The constructor looks up each annotated
 * view by id, stores it in the activity's fields, and routes clicks on the back icon and the apply
 * text to the activity's onClick. unbind reverses this by clearing every field and listener, and
 * it may run only once.
 */
package com.caldetra.fastcharge.home.myEquipment.pedestalExpensesType.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class PedestalExpensesTypeActivity_ViewBinding implements Unbinder {
  private PedestalExpensesTypeActivity target;

  private View viewIvReturn;

  private View viewTvApplyMoney;

  @UiThread
  public PedestalExpensesTypeActivity_ViewBinding(final PedestalExpensesTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id. The view is also
    // kept in viewIvReturn so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // Both click targets share the activity's onClick, which tells them apart by view id. The
    // debouncing listener ignores further clicks until the main thread has processed the first
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etHighestPrice = Utils.findRequiredViewAsType(source, R.id.et_highest_price, "field 'etHighestPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_money, "field 'tvApplyMoney' and method 'onClick'");
    target.tvApplyMoney = Utils.castView(view, R.id.tv_apply_money, "field 'tvApplyMoney'", TextView.class);
    viewTvApplyMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    PedestalExpensesTypeActivity target = this.target;
    // target is cleared first, so a second unbind call ends up here and throws rather than
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.rvData = null;
    target.etPrice = null;
    target.etHighestPrice = null;
    target.tvApplyMoney = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvApplyMoney.setOnClickListener(null);
    viewTvApplyMoney = null;
  }
}
