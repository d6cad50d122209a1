/*
 * Binds the activity's views by id into its fields and forwards clicks on the back icon and the
 * add button to AddAgencyActivity.onClick. The constructor keeps those two clickable views so that
 * unbind can detach their listeners. unbind then clears every bound field, and it may run only
 * once.
 */
package com.caldetra.fastcharge.agency.addAgency.view;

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

public class AddAgencyActivity_ViewBinding implements Unbinder
{
  private AddAgencyActivity target;

  private View modifyRecordView;

  private View addView;

  @UiThread
  public AddAgencyActivity_ViewBinding(final AddAgencyActivity target, View source)
  {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    modifyRecordView = view;
    // DebouncingOnClickListener drops a tap that follows the previous one too quickly, so a double
    // tap on the add button does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public final void unbind()
  {
    AddAgencyActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.rvData = null;
    target.tvAdd = null;
    target.refresh = null;

    modifyRecordView.setOnClickListener(null);
    modifyRecordView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
