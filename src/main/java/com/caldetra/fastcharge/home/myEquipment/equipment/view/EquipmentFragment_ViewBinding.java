/*
 * Connects EquipmentFragment's rvTitle and vpData fields to the views with ids rv_title and
 * vp_data in the given root view, and clears both fields again in unbind.
 */
package com.caldetra.fastcharge.home.myEquipment.equipment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class EquipmentFragment_ViewBinding implements Unbinder {
  private EquipmentFragment target;

  @UiThread
  public EquipmentFragment_ViewBinding(EquipmentFragment target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws with the field name in the message.
    target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    EquipmentFragment target = this.target;
    // unbind may run only once per binding; a second call throws because target was already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTitle = null;
    target.vpData = null;
  }
}
