/*
 * Binds the views of ThoseBusinessesFragment's layout into its fields and wires the rank icon's
 * click to its onClick(). The constructor looks up each view by id under the given root. unbind
 * then reverses it, leaving the fragment's view fields null, and may run only once.
 */
package com.caldetra.fastcharge.fragment.statistics.thoseBusinesses.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class ThoseBusinessesFragment_ViewBinding implements Unbinder {
  private ThoseBusinessesFragment target;

  /**
   * Kept here because unbind nulls target.ivRank before removing the click listener, so it needs
   * its own reference to the view.
   */
  private View ivRankView;

  @UiThread
  public ThoseBusinessesFragment_ViewBinding(final ThoseBusinessesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another class, so a layout change fails at bind time rather than as a
    // later null.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onClick'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    ivRankView = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick();
      }
    });
    target.tvEarnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tvEarnings'", TextView.class);
    target.tvMerchantCount = Utils.findRequiredViewAsType(source, R.id.tv_merchant_count, "field 'tvMerchantCount'", TextView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.layoutHome = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'layoutHome'", CoordinatorLayout.class);
    target.tvAverageEarnings = Utils.findRequiredViewAsType(source, R.id.tv_average_earnings, "field 'tvAverageEarnings'", TextView.class);
    target.tvHighAverageCount = Utils.findRequiredViewAsType(source, R.id.tv_high_average_count, "field 'tvHighAverageCount'", TextView.class);
    target.tvLowAverageCount = Utils.findRequiredViewAsType(source, R.id.tv_low_average_count, "field 'tvLowAverageCount'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ThoseBusinessesFragment target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.ivRank = null;
    target.tvEarnings = null;
    target.tvMerchantCount = null;
    target.textView5 = null;
    target.constraintLayout = null;
    target.layoutHome = null;
    target.tvAverageEarnings = null;
    target.tvHighAverageCount = null;
    target.tvLowAverageCount = null;
    target.refresh = null;
    target.appBarLayout = null;

    // Detaching the listener drops the anonymous class's reference to the fragment, which would
    // otherwise stay reachable through the view.
    ivRankView.setOnClickListener(null);
    ivRankView = null;
  }
}
