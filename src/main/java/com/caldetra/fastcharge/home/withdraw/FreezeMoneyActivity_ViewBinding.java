/*
 * Generated view binding for the activity. The constructor looks up the back button, title and
 * WebView in the given root view and routes back-button clicks to target.onClick(). unbind() nulls
 * those fields and removes the listener so the activity and its views are no longer held.
 */
package com.caldetra.fastcharge.home.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.caldetra.fastcharge.R;

public class FreezeMoneyActivity_ViewBinding implements Unbinder {
  private FreezeMoneyActivity target;

  private View returnView;

  @UiThread
  public FreezeMoneyActivity_ViewBinding(final FreezeMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    // Kept only so unbind() can remove the click listener later.
    returnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    FreezeMoneyActivity target = this.target;
    // A second unbind() fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.web = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
