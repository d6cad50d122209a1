/*
 * Binds the equipment screen's nine views into its fields, sends the back, search and cancel
 * clicks to its onClick, and clears all of it again in unbind.
 */
package com.caldetra.fastcharge.home.myEquipment.myEquipmentActivity.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class MyEquipmentActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected and rejected.
     */
    private MyEquipmentActivity target;

    /**
     * Held only so unbind can detach the three click listeners.
     */
    private View ivReturnView;
    private View ivSearchView;
    private View tvCancelView;

    @UiThread
    public MyEquipmentActivity_ViewBinding(final MyEquipmentActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with its description text when the layout lacks the id, so a
        // missing view shows up at bind time.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        // All three clickable views send their clicks through butterknife's
        // DebouncingOnClickListener to the one onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling are looked up and cast in a single call.
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        MyEquipmentActivity target = this.target;
        // Reading the field into a local first lets the null check and the clearing work on the
        // same reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields go back to null, so the activity keeps no references to the views after
        // unbind.
        target.ivReturn = null;
        target.ivSearch = null;
        target.layoutTitle = null;
        target.etSearch = null;
        target.tvCancel = null;
        target.layoutSearch = null;
        target.rvData = null;
        target.vpData = null;
        target.tvTitle = null;

        // Removing the listeners drops the views' links to the anonymous classes that capture the
        // activity.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
