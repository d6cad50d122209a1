/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to views found in the inflated
 * layout, and clears them again on unbind.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultEquipmentFragment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class FaultEquipmentFragment_ViewBinding implements Unbinder {
  private FaultEquipmentFragment target;

  @UiThread
  public FaultEquipmentFragment_ViewBinding(FaultEquipmentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or of the wrong type; the field text is
    // used in that error message.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    FaultEquipmentFragment target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refresh = null;
  }
}
