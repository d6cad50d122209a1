/*
 * Binds SubordinateEquipmentFragment's title strip and pager from its layout by id, and clears
 * both fields again on unbind.
 */
package com.caldetra.fastcharge.home.myEquipment.subordinateEquipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class SubordinateEquipmentFragment_ViewBinding implements Unbinder {
  private SubordinateEquipmentFragment target;

  @UiThread
  public SubordinateEquipmentFragment_ViewBinding(SubordinateEquipmentFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing or the view is not of the
    // requested type.
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SubordinateEquipmentFragment target = this.target;
    // Nulling target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTitle = null;
    target.vpData = null;
  }
}
