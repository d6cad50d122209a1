/*
 * Connects DownloadActivity's annotated fields to the views in the given layout, routes taps on
 * the return icon to its onClick, and undoes all of that in unbind. Each lookup fails if the view
 * id is missing or the view has the wrong type.
 */
package com.caldetra.fastcharge.personal.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class DownloadActivity_ViewBinding implements Unbinder {
  private DownloadActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View returnView;

  @UiThread
  public DownloadActivity_ViewBinding(final DownloadActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    returnView = view;
    // The debouncing listener drops a tap that follows another too quickly, so quick repeat taps
    // do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadActivity target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivQrCode = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
