/*
 * Binds LoginActivity's annotated fields to views found in a source view and sends clicks on five
 * of them to the activity's onClick. Each clickable view is kept in its own field so unbind can
 * remove its listener later. unbind clears every bound field on the activity and every listener,
 * and it may run only once.
 */
package com.caldetra.fastcharge.logInModule.login.view;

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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private LoginActivity target;

  private View forgetPasswordView;

  private View logInView;

  private View switchoverView;

  private View wxView;

  private View privacyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found or the view has a different type. The
    // string names the field in that error.
    target.etVerificationPhone = Utils.findRequiredViewAsType(source, R.id.et_verification_phone, "field 'etVerificationPhone'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    // Each clickable view is found once, cast for the activity field, and kept in a field of this
    // class so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    forgetPasswordView = view;
    // Butterknife's debouncing listener ignores clicks that arrive before its posted reset runs on
    // the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutPasswordLogIn = Utils.findRequiredViewAsType(source, R.id.layout_password_log_in, "field 'layoutPasswordLogIn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_log_in, "field 'tvLogIn' and method 'onClick'");
    target.tvLogIn = Utils.castView(view, R.id.tv_log_in, "field 'tvLogIn'", TextView.class);
    logInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switchover_log_in, "field 'tvSwitchoverLogIn' and method 'onClick'");
    target.tvSwitchoverLogIn = Utils.castView(view, R.id.tv_switchover_log_in, "field 'tvSwitchoverLogIn'", TextView.class);
    switchoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onClick'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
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
    LoginActivity target = this.target;
    // target is cleared before the fields are, so any later call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerificationPhone = null;
    target.etPhone = null;
    target.etPassword = null;
    target.tvForgetPassword = null;
    target.layoutPasswordLogIn = null;
    target.tvLogIn = null;
    target.tvSwitchoverLogIn = null;
    target.ivWx = null;
    target.tvPrivacy = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the activity.
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    logInView.setOnClickListener(null);
    logInView = null;
    switchoverView.setOnClickListener(null);
    switchoverView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
