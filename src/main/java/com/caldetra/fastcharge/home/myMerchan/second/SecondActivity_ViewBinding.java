/*
 * Connects SecondActivity's three view fields to views looked up in a source view, and clears them
 * again on unbind.
 */
package com.caldetra.fastcharge.home.myMerchan.second;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class SecondActivity_ViewBinding implements Unbinder {
  private SecondActivity activity;

  @UiThread
  public SecondActivity_ViewBinding(SecondActivity activity, View source) {
    this.activity = activity;

    // Each lookup is required: a missing id or wrong view class fails here, and the quoted field
    // name is used in the error.
    activity.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    SecondActivity activity = this.activity;
    // The activity reference doubles as a bound flag, so a second unbind throws instead of
    // silently doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ivReturn = null;
    activity.tvTitle = null;
    activity.flMyContainer = null;
  }
}
