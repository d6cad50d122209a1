/*
 * Butter Knife binding for FiltrateResultActivity. The constructor looks up the return button,
 * title and content frame by id into the activity's fields and sends clicks on the return button
 * to onClick. unbind clears those fields and removes the listener, and works only once.
 */
package com.caldetra.fastcharge.home.filtrateResult.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class FiltrateResultActivity_ViewBinding implements Unbinder {
  private FiltrateResultActivity target;
  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View returnView;

  @UiThread
  public FiltrateResultActivity_ViewBinding(final FiltrateResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description names the field and the method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    returnView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so
    // rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    FiltrateResultActivity target = this.target;
    // target is nulled just below, so a second unbind ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.flContent = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
