/*
 * Binds AgentCooperationActivity's annotated view fields to views found by id in the given root,
 * and routes clicks on the return, submit and phone views to the activity's onClick. The
 * findRequired calls fail with an exception naming the quoted field if a view is missing or of the
 * wrong type. unbind clears every bound field and detaches the three click listeners kept in
 * ivReturnView, tvSubmitView and tvPhoneView; it works only once, and a second call throws
 * IllegalStateException.
 */
package com.caldetra.fastcharge.commercial.agentCooperation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class AgentCooperationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AgentCooperationActivity target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View ivReturnView;
  private View tvSubmitView;
  private View tvPhoneView;

  @UiThread
  public AgentCooperationActivity_ViewBinding(AgentCooperationActivity target, View source) {
    this.target = target;

    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    View view;
    // One lookup serves both the field cast and the listener, so the description names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener drops further clicks until a reset posted to the main thread has
    // run, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public final void unbind() {
    AgentCooperationActivity target = this.target;
    // Fails fast on a second call instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView2 = null;
    target.ivReturn = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSubmit = null;
    target.tvPhone = null;

    // Removing the listeners drops the anonymous classes' references to the activity through the
    // captured target.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
  }
}
