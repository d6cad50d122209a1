/*
 * Connects FreeAccountActivity's annotated fields to views found in a source view and routes
 * clicks on the return and tvFiltrate views to the activity's onClick. The constructor assigns
 * every field. unbind nulls the fields, detaches both click listeners, and throws if called a
 * second time.
 */
package com.caldetra.fastcharge.home.freeAccount.freeAccountList.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class FreeAccountActivity_ViewBinding implements Unbinder {
  private FreeAccountActivity target;

  /**
   * Held so unbind can detach its listener after the target's fields are cleared.
   */
  private View ivReturnView;

  private View tvFiltrateView;

  @UiThread
  public FreeAccountActivity_ViewBinding(FreeAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description when the layout lacks the view; findRequiredViewAsType does the
    // same and also checks the type.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // Debounced, so a rapid second tap is dropped before it reaches target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onClick'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    tvFiltrateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    FreeAccountActivity target = this.target;
    // A repeat call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so any later unbind trips the guard above.
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvFiltrate = null;
    target.etSearch = null;
    target.rvData = null;
    target.refresh = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvFiltrateView.setOnClickListener(null);
    tvFiltrateView = null;
  }
}
