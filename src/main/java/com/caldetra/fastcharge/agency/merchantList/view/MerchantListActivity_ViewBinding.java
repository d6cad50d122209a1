/*
 * Connects MerchantListActivity's annotated fields and click handler to the views under a given
 * root. The constructor looks up each required view by id, stores it in the activity's field, and
 * wires the return and equipment views to target.onClick through a debouncing listener. unbind
 * reverses this by nulling the fields and removing both listeners, and it can run only once.
 */
package com.caldetra.fastcharge.agency.merchantList.view;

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

public class MerchantListActivity_ViewBinding implements Unbinder {

	private MerchantListActivity target;
	private View ivReturnView;
	private View tvExamineEquipmentView;

	@UiThread
	public MerchantListActivity_ViewBinding(final MerchantListActivity target, View source) {
		this.target = target;
		// The description string is used in the error thrown if the id is absent or the view has
		// the wrong type.
		View view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
		target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
		// The clickable views are kept so that unbind can clear their listeners later.
		ivReturnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
		View view2 = Utils.findRequiredView(source, R.id.tv_examine_equipment, "field 'tvExamineEquipment' and method 'onClick'");
		target.tvExamineEquipment = Utils.castView(view2, R.id.tv_examine_equipment, "field 'tvExamineEquipment'", TextView.class);
		tvExamineEquipmentView = view2;
		view2.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public final void doClick(View v) {
				target.onClick(v);
			}
		});
		target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
		target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
	}

	@Override
	@CallSuper
	public final void unbind() {
		MerchantListActivity target = this.target;
		// A second unbind finds target null and throws, because the bindings are already gone.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.ivReturn = null;
		target.tvTitle = null;
		target.tvCount = null;
		target.tvExamineEquipment = null;
		target.rvData = null;
		target.refresh = null;
		ivReturnView.setOnClickListener(null);
		ivReturnView = null;
		tvExamineEquipmentView.setOnClickListener(null);
		tvExamineEquipmentView = null;
	}
}
