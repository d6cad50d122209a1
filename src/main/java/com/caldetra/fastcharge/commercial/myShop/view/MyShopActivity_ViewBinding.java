/*
 * Connects MyShopActivity's annotated fields and click handler to views in the inflated layout.
 * The constructor looks up each view by id, fails if one is absent or of the wrong type, and
 * routes debounced clicks on the return button to onClick. unbind reverses all of this.
 */
package com.caldetra.fastcharge.commercial.myShop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class MyShopActivity_ViewBinding implements Unbinder {
  private MyShopActivity target;

  private View returnView;

  @UiThread
  public MyShopActivity_ViewBinding(MyShopActivity target, View source) {
    this.target = target;

    View ivReturnView = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(ivReturnView, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    // The return view is kept so that unbind can detach its click listener later.
    returnView = ivReturnView;
    ivReturnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind() {
    MyShopActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ivReturn = null;
    target.tvTitle = null;
    target.rvData = null;
    target.refresh = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
