/*
 * Connects AgencyEquipmentFragment's layout to its fields and click handler. The constructor finds
 * rv_data, refresh and tv_submit inside the given view, checks their types and routes tv_submit
 * clicks to target.onClick through a DebouncingOnClickListener. unbind reverses this by nulling
 * the fragment's view fields and the click listener.
 */
package com.caldetra.fastcharge.agency.agencyEquipment.agencyEquipmentDetails.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class AgencyEquipmentFragment_ViewBinding implements Unbinder {
  private AgencyEquipmentFragment target;
  
  private View submitView;
  
  @UiThread
  public AgencyEquipmentFragment_ViewBinding(final AgencyEquipmentFragment target, final View view) {
    this.target = target;
    target.rvData = Utils.findRequiredViewAsType(view, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // The view is kept in submitView so unbind can remove its listener; findRequiredView throws if
    // the id is missing from the layout.
    final View submit = Utils.findRequiredView(view, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(submit, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    this.submitView = submit;
    submit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(final View clicked) {
        target.onClick();
      }
    });
  }
  
  @Override
  @CallSuper
  public final void unbind() {
    final AgencyEquipmentFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws IllegalStateException
    // instead of touching the fragment again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.rvData = null;
    target.refresh = null;
    target.tvSubmit = null;
    this.submitView.setOnClickListener(null);
    this.submitView = null;
  }
}
