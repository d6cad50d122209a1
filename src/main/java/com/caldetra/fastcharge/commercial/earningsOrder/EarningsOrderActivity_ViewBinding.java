/*
 * Looks up EarningsOrderActivity's four annotated views in the given root and wires the return
 * view's click to the activity's no-argument onClick. Only iv_return gets a listener, so it is the
 * only view kept for unbind. unbind clears the target and the four fields and removes that
 * listener; a second call throws IllegalStateException.
 */
package com.caldetra.fastcharge.commercial.earningsOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class EarningsOrderActivity_ViewBinding implements Unbinder {
  private EarningsOrderActivity target;

  private View ivReturnView;

  @UiThread
  public EarningsOrderActivity_ViewBinding(EarningsOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // Debounced listener that calls onClick() without the view, matching the activity's
    // parameterless handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    EarningsOrderActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.rvData = null;
    target.vpData = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
