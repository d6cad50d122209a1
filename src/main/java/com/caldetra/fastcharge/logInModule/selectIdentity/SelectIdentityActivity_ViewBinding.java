/*
 * Connects the identity screen's layout views to its fields and sends clicks on the return and
 * enter images to its onClick. The clickable views are also kept here so unbind can detach their
 * listeners. The constructor must run before any field is used, and unbind may be called only
 * once.
 */
package com.caldetra.fastcharge.logInModule.selectIdentity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class SelectIdentityActivity_ViewBinding implements Unbinder {
  private SelectIdentityActivity target;

  private View viewIvReturn;

  private View viewIvEnter;

  /**
   * Each required lookup fails with a message naming the field if the id is missing or has the
   * wrong type. Clicks pass through a debouncing listener, which drops rapid repeat taps before
   * they reach target.onClick.
   */
  @UiThread
  public SelectIdentityActivity_ViewBinding(final SelectIdentityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list needs no click listener, so it is only looked up and cast.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_enter, "field 'ivEnter' and method 'onClick'");
    target.ivEnter = Utils.castView(view, R.id.iv_enter, "field 'ivEnter'", ImageView.class);
    viewIvEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.rvData = null;
    target.ivEnter = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // the activity.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewIvEnter.setOnClickListener(null);
    viewIvEnter = null;
  }
}
