/*
 * The constructor must run once the layout exists under source, because every lookup is required
 * and fails if the id is absent or the view is of the wrong type. Views that take clicks are found
 * once, cast for the activity's field, and also kept here so unbind() can reach their listeners.
 */
package com.caldetra.fastcharge.logInModule.bindingMobile.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

/**
 * Binds the activity's views and routes clicks on four of them to onClick. unbind() undoes all of it.
 */
public class BindingMobileActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); nulling it there also marks this binding as cleared.
   */
  private BindingMobileActivity target;

  private View viewIvReturn;

  private View viewIvPhone;

  private View viewTvConfirm;

  private View viewTvVerification;

  @UiThread
  public BindingMobileActivity_ViewBinding(final BindingMobileActivity target, View source) {
    this.target = target;

    View view;
    // The clickable views are kept in fields so unbind() can remove their listeners later.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // DebouncingOnClickListener suppresses a rapid second click, so a double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler gets all four views; it switches on v.getId() to tell them apart.
        target.onClick(v);
      }
    });
    // Views without a click handler are only looked up and typed; nothing is kept for them here,
    // since unbind() just clears the activity's field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    viewIvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewPhone is a plain View, so findRequiredView needs no cast.
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onClick'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    viewTvVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutVerification = Utils.findRequiredViewAsType(source, R.id.layout_verification, "field 'layoutVerification'", LinearLayout.class);
    target.viewVerification = Utils.findRequiredView(source, R.id.view_verification, "field 'viewVerification'");
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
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
    BindingMobileActivity target = this.target;
    // A second call to unbind() throws, because target is set to null before anything is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.ivReturn = null;
    target.etPhone = null;
    target.ivPhone = null;
    target.viewPhone = null;
    target.etVerification = null;
    target.tvVerification = null;
    target.layoutVerification = null;
    target.viewVerification = null;
    target.tvConfirm = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
    viewTvVerification.setOnClickListener(null);
    viewTvVerification = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
