/*
 * Binds SettingActivity's ten annotated fields to the views in the given layout. Taps on five of
 * them (the return icon, password, exit, wx row and zfb row) go to the activity's single
 * onClick(View), which tells them apart by id. Each lookup fails if the id is missing or the view
 * has the wrong type. unbind reverses the work: it clears every bound field, removes the five
 * listeners and drops the target, so a second call throws.
 */
package com.caldetra.fastcharge.personal.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove the listener set on it.
   */
  private View returnView;

  private View amendPasswordView;

  private View exitView;

  private View wxLayoutView;

  private View zfbLayoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    returnView = view;
    // A debouncing listener drops taps that follow another one too quickly, so quick repeat taps
    // do not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the tapped view lets onClick switch on its id.
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_amend_password, "field 'tvAmendPassword' and method 'onClick'");
    target.tvAmendPassword = Utils.castView(view, R.id.tv_amend_password, "field 'tvAmendPassword'", TextView.class);
    amendPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_wx, "field 'layoutWx' and method 'onClick'");
    target.layoutWx = Utils.castView(view, R.id.layout_wx, "field 'layoutWx'", LinearLayout.class);
    wxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvZfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tvZfb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_zfb, "field 'layoutZfb' and method 'onClick'");
    target.layoutZfb = Utils.castView(view, R.id.layout_zfb, "field 'layoutZfb'", LinearLayout.class);
    zfbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewWx and viewZfb are plain Views, so they need no cast.
    target.viewWx = Utils.findRequiredView(source, R.id.view_wx, "field 'viewWx'");
    target.viewZfb = Utils.findRequiredView(source, R.id.view_zfb, "field 'viewZfb'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target doubles as the bound flag: it is null only after unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvAmendPassword = null;
    target.tvExit = null;
    target.tvWx = null;
    target.layoutWx = null;
    target.tvZfb = null;
    target.layoutZfb = null;
    target.viewWx = null;
    target.viewZfb = null;

    // Listeners are removed through the stored views, not the target's fields, because those
    // fields were just set to null.
    returnView.setOnClickListener(null);
    returnView = null;
    amendPasswordView.setOnClickListener(null);
    amendPasswordView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    zfbLayoutView.setOnClickListener(null);
    zfbLayoutView = null;
  }
}
