/*
 * Connects UserinfoActivity's annotated fields and its onClick method to views found under a root
 * view, and undoes that link on unbind. The constructor looks up each required id and casts it to
 * the field's type. For the three clickable ids it also keeps the view, so that its listener can
 * be removed later. unbind may run only once per instance.
 */
package com.caldetra.fastcharge.personal.userinfo.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class UserinfoActivity_ViewBinding implements Unbinder {
  private UserinfoActivity target;

  /**
   * Kept only so that unbind can clear the click listener set on this view.
   */
  private View ivReturnView;

  private View tvWxView;

  private View tvSaveView;

  @UiThread
  public UserinfoActivity_ViewBinding(UserinfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, so a layout
    // without iv_return stops binding here.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener filters rapid repeated taps before forwarding to target.onClick,
    // which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in a separate
    // field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
    target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
    tvWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    UserinfoActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to these views.
    target.ivReturn = null;
    target.tvTitle = null;
    target.etName = null;
    target.tvPhone = null;
    target.tvWx = null;
    target.tvSave = null;
    target.refresh = null;

    // The listeners are removed too, because each one captured the activity passed to the
    // constructor and would otherwise keep forwarding taps after unbind.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvWxView.setOnClickListener(null);
    tvWxView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
