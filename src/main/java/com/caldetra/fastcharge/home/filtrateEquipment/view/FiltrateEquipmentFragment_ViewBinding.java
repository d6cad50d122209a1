/*
 * Binds the fragment's annotated view fields to views in the inflated layout and routes clicks on
 * tv_submit to onClick; unbind releases them.
 */
package com.caldetra.fastcharge.home.filtrateEquipment.view;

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

public class FiltrateEquipmentFragment_ViewBinding implements Unbinder {
  private FiltrateEquipmentFragment target;

  private View submitView;

  @UiThread
  public FiltrateEquipmentFragment_ViewBinding(final FiltrateEquipmentFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout or the view has the
    // wrong type, so the layout must contain all five ids.
    target.tvFiltrateNumber = Utils.findRequiredViewAsType(source, R.id.tv_filtrate_number, "field 'tvFiltrateNumber'", TextView.class);
    target.tvSelectNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tvSelectNumber'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The submit view is kept so that unbind can remove its listener after the fragment's field
    // has been nulled.
    submitView = view;
    // DebouncingOnClickListener drops further clicks until its posted reset runs, so a double tap
    // does not send two allot requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltrateEquipmentFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFiltrateNumber = null;
    target.tvSelectNumber = null;
    target.rvData = null;
    target.refresh = null;
    target.tvSubmit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
