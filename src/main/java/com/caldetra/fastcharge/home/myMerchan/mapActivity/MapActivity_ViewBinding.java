/*
 * Connects MapActivity's fields to the views of its layout and routes taps on the return and
 * confirm views to its onClick. The constructor looks each view up by ID under the given root and
 * fails on any missing one. It keeps the two clickable views so unbind can detach their listeners.
 * unbind nulls every field and may run only once.
 */
package com.caldetra.fastcharge.home.myMerchan.mapActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.caldetra.fastcharge.R;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private MapActivity target;

  private View ivReturnView;

  private View tvConfirmView;

  /**
   * Runs on the UI thread; source must be the root that holds all eight required IDs.
   */
  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener ignores taps that follow another too closely, so rapid repeat taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tvAddressDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    MapActivity target = this.target;
    // A second call throws rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.map = null;
    target.ivIcon = null;
    target.tvAddress = null;
    target.tvAddressDetails = null;
    target.tvConfirm = null;
    target.etSearch = null;

    // Listeners are detached through the saved views, because the target's fields are already null
    // at this point.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
