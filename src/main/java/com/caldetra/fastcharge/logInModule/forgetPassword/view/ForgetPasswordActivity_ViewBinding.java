/*
 * Looks up each view of ForgetPasswordActivity by id in the given source view and stores it in the
 * matching activity field. For the six clickable views it also installs a debouncing listener that
 * forwards to the activity's onClick. unbind undoes both, and a second call throws.
 */
package com.caldetra.fastcharge.logInModule.forgetPassword.view;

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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards marks the bindings as cleared.
   */
  private ForgetPasswordActivity target;
  /**
   * Kept so unbind can detach the click listeners even after the target's own fields have been
   * nulled.
   */
  private View ivPhoneView, tvVerificationView, ivPasswordView, ivRepetitionPasswordView,
    tvConfirmView, ivReturnView;

  @UiThread public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, this throws, and the description string
    // names the field in the message.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // Reused for each clickable lookup, so every one is found as a plain View first and then cast.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onClick'");
    // Casting the same found view stores one instance in both the target field and ivPhoneView.
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    // Suppresses rapid repeat clicks, then hands the view to onClick, which dispatches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound as a plain View because only its background color is set.
    target.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    // The send-code view needs both a field, for the countdown, and a click handler.
    view = Utils.findRequiredView(source, R.id.tv_verification, "field 'tvVerification' and method 'onClick'");
    target.tvVerification = Utils.castView(view, R.id.tv_verification, "field 'tvVerification'", TextView.class);
    tvVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutVerification = Utils.findRequiredViewAsType(source, R.id.layout_verification, "field 'layoutVerification'", LinearLayout.class);
    target.viewVerification = Utils.findRequiredView(source, R.id.view_verification, "field 'viewVerification'");
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password, "field 'ivPassword' and method 'onClick'");
    target.ivPassword = Utils.castView(view, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    ivPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewPassword = Utils.findRequiredView(source, R.id.view_password, "field 'viewPassword'");
    target.etRepetitionPassword = Utils.findRequiredViewAsType(source, R.id.et_repetition_password, "field 'etRepetitionPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_repetition_password, "field 'ivRepetitionPassword' and method 'onClick'");
    target.ivRepetitionPassword = Utils.castView(view, R.id.iv_repetition_password, "field 'ivRepetitionPassword'", ImageView.class);
    ivRepetitionPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewRepetitionPassword = Utils.findRequiredView(source, R.id.view_repetition_password, "field 'viewRepetitionPassword'");
    // Confirm clicks take the same onClick path and are told apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper @Override public final void unbind() {
    ForgetPasswordActivity target = this.target;
    // The target is read into a local before the field is nulled, so a later call sees null and
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views.
    target.etPhone = null;
    target.ivPhone = null;
    target.viewPhone = null;
    target.etVerification = null;
    target.tvVerification = null;
    target.layoutVerification = null;
    target.viewVerification = null;
    target.etPassword = null;
    target.ivPassword = null;
    target.viewPassword = null;
    target.etRepetitionPassword = null;
    target.ivRepetitionPassword = null;
    target.viewRepetitionPassword = null;
    target.tvConfirm = null;
    target.ivReturn = null;

    // The anonymous listeners capture the target passed to the constructor, so removing them stops
    // the views from holding the activity after unbind.
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    tvVerificationView.setOnClickListener(null);
    tvVerificationView = null;
    ivPasswordView.setOnClickListener(null);
    ivPasswordView = null;
    ivRepetitionPasswordView.setOnClickListener(null);
    ivRepetitionPasswordView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
