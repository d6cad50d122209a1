/*
 * Links the agency main screen's container, radio group and four tab buttons to its fields. Clicks
 * on any of the four buttons are routed to the activity's onClick. The buttons are kept here so
 * unbind can detach their listeners. Each lookup throws if its view is missing or has the wrong
 * type, so the layout must contain all six ids.
 */
package com.caldetra.fastcharge.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class AgencyMainActivity_ViewBinding implements Unbinder {
  private AgencyMainActivity target;

  private View viewRbHome;

  private View viewRbStatistics;

  private View viewRbAgency;

  private View viewRbPersonal;

  /**
   * The four buttons share one onClick, which tells them apart by view id. Each goes through a
   * debouncing listener, so a quick double tap triggers only one switch.
   */
  @UiThread
  public AgencyMainActivity_ViewBinding(final AgencyMainActivity target, View source) {
    this.target = target;

    View view;
    // The container and the radio group are only cast and stored, with no listener attached.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onClick'");
    target.rbHome = Utils.castView(view, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    viewRbHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_statistics, "field 'rbStatistics' and method 'onClick'");
    target.rbStatistics = Utils.castView(view, R.id.rb_statistics, "field 'rbStatistics'", RadioButton.class);
    viewRbStatistics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_agency, "field 'rbAgency' and method 'onClick'");
    target.rbAgency = Utils.castView(view, R.id.rb_agency, "field 'rbAgency'", RadioButton.class);
    viewRbAgency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_personal, "field 'rbPersonal' and method 'onClick'");
    target.rbPersonal = Utils.castView(view, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    viewRbPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The group has no listener here, so checking a button changes the tab only through each
    // button's own click.
    target.rgMain = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'rgMain'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgencyMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.rbHome = null;
    target.rbStatistics = null;
    target.rbAgency = null;
    target.rbPersonal = null;
    target.rgMain = null;

    viewRbHome.setOnClickListener(null);
    viewRbHome = null;
    viewRbStatistics.setOnClickListener(null);
    viewRbStatistics = null;
    viewRbAgency.setOnClickListener(null);
    viewRbAgency = null;
    viewRbPersonal.setOnClickListener(null);
    viewRbPersonal = null;
  }
}
