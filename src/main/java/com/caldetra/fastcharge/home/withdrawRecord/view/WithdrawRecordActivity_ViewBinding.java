/*
 * Binds WithdrawRecordActivity's views by id from the source layout into its fields, and routes
 * debounced taps on the return icon to its no-argument onClick(). unbind() clears those fields and
 * the listener once; a second call throws IllegalStateException because target is already null.
 */
package com.caldetra.fastcharge.home.withdrawRecord.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  private WithdrawRecordActivity target;

  /**
   * Kept only so unbind() can remove the click listener.
   */
  private View viewIvReturn;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(final WithdrawRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Ignores the tapped view, since the activity's handler takes no argument and only one
        // view is bound to it.
        target.onClick();
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvHaveWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_have_withdrawal, "field 'tvHaveWithdrawal'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    // Every view is required: a missing id or a wrong type makes the binding fail in the
    // constructor, before the activity uses any of them.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvNumber = null;
    target.tvHaveWithdrawal = null;
    target.rvData = null;
    target.refresh = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
