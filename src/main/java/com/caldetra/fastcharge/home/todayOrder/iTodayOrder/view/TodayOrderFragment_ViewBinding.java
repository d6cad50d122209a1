/*
 * Connects TodayOrderFragment's four view fields to views in its layout and clears them again when
 * unbound.
 */
package com.caldetra.fastcharge.home.todayOrder.iTodayOrder.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class TodayOrderFragment_ViewBinding implements Unbinder {
  private TodayOrderFragment target;

  @UiThread
  public TodayOrderFragment_ViewBinding(TodayOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain all four ids.
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    TodayOrderFragment target = this.target;
    // A second unbind call throws. The target is cleared first, then its fields are set to null so
    // the fragment no longer holds these views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEarnings = null;
    target.tvOrder = null;
    target.rvData = null;
    target.refresh = null;
  }
}
