/*
 * Binds FaultExplainActivity's annotated view fields and the return button's click handler to
 * views found in the inflated layout, and undoes both on unbind. Every lookup is a required one,
 * so a layout missing any of these ids fails at bind time.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultExplain.view;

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

public class FaultExplainActivity_ViewBinding implements Unbinder {
  private FaultExplainActivity target;

  private View viewIvReturn;

  @UiThread
  public FaultExplainActivity_ViewBinding(final FaultExplainActivity target, View source) {
    this.target = target;

    View view;
    // The return button is kept in a field so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // Debouncing drops rapid repeat taps, so the activity's onClick is not run twice for one burst
    // of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    FaultExplainActivity target = this.target;
    // Unbinding a second time throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.rvData = null;
    target.refresh = null;
    target.tvService = null;

    // The listener is removed so the view no longer holds a reference to the activity through the
    // anonymous class.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
