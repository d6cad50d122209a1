/*
 * Fills the activity's annotated view fields from a root view and sends clicks on the return and
 * unbundle views to the activity's onClick. The constructor does all lookups and attaches two
 * debouncing click listeners. unbind reverses this by nulling the fields and detaching those
 * listeners, and it can succeed only once.
 */
package com.caldetra.fastcharge.home.myEquipment.unbundleEquipment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class UnbundleEquipmentActivity_ViewBinding implements Unbinder {
    private UnbundleEquipmentActivity target;

    /**
     * The two clickable views are kept so unbind can detach their listeners.
     */
    private View ivReturnView;
    private View tvUnbundleView;

    @UiThread
    public UnbundleEquipmentActivity_ViewBinding(UnbundleEquipmentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and the message names the field and method
        // for that error.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        // DebouncingOnClickListener drops a repeat click that comes before the previous one has
        // been handled, and then forwards to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
        target.rvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rvTitle'", RecyclerView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_unbundle, "field 'tvUnbundle' and method 'onClick'");
        target.tvUnbundle = Utils.castView(view, R.id.tv_unbundle, "field 'tvUnbundle'", TextView.class);
        tvUnbundleView = view;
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
        UnbundleEquipmentActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, which is what makes a repeated call detectable.
        this.target = null;
        target.ivReturn = null;
        target.tvTitle = null;
        target.etSn = null;
        target.rvTitle = null;
        target.rvData = null;
        target.tvUnbundle = null;

        // The listeners are detached because each anonymous listener holds a reference to the
        // binding.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        tvUnbundleView.setOnClickListener(null);
        tvUnbundleView = null;
    }
}
