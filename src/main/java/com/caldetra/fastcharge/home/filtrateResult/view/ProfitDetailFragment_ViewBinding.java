/*
 * Butter Knife binding for ProfitDetailFragment. The constructor fills tvProfit, rvData and
 * refresh from the source view by id and throws if one is missing or has the wrong type; unbind
 * nulls them and works only once.
 */
package com.caldetra.fastcharge.home.filtrateResult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class ProfitDetailFragment_ViewBinding implements Unbinder {
  private ProfitDetailFragment target;

  @UiThread
  public ProfitDetailFragment_ViewBinding(ProfitDetailFragment target, View source) {
    this.target = target;

    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    ProfitDetailFragment target = this.target;
    // target is nulled just below, so a second unbind ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's three view fields are null until the next binding.
    target.tvProfit = null;
    target.rvData = null;
    target.refresh = null;
  }
}
