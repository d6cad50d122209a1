/*
 * Links the fragment's rvData and refresh fields to the views with ids rv_data and refresh inside
 * the given root view, and clears them again on unbind. The lookup throws, naming the field, if
 * either view is missing or has another type.
 */
package com.caldetra.fastcharge.home.loan.loanSubordinateOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class LoanSubordinateOrderFragment_ViewBinding implements Unbinder {
  private LoanSubordinateOrderFragment target;

  @UiThread
  public LoanSubordinateOrderFragment_ViewBinding(LoanSubordinateOrderFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    LoanSubordinateOrderFragment target = this.target;
    // target is set to null by the first unbind, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refresh = null;
  }
}
