/*
 * Binds SuperiorAgentActivity's five view fields to its layout and sends clicks on the return view
 * and the phone number to the activity's onClick. Only those two clickable views are kept, so
 * unbind can remove their listeners after nulling every field. Calling unbind twice throws.
 */
package com.caldetra.fastcharge.commercial.superiorAgent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

/**
 * Describe:上级代理
 */

public class SuperiorAgentActivity_ViewBinding implements Unbinder {
    private SuperiorAgentActivity target;

    private View viewIvReturn;
    private View viewTvPhone;

    @UiThread
    public SuperiorAgentActivity_ViewBinding(SuperiorAgentActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with an error naming the field and method, instead of a later
        // null dereference.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        viewIvReturn = view;
        // Debouncing keeps a double tap on either view from calling onClick twice in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        viewTvPhone = view;
        // The phone view gets the same listener, and the activity decides whether to show the call
        // dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPedestalSn = Utils.findRequiredViewAsType(source, R.id.tv_pedestal_sn, "field 'tvPedestalSn'", TextView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        SuperiorAgentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvPedestalSn = null;

        // The listeners captured target, so removing them releases the activity from these views.
        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
        viewTvPhone.setOnClickListener(null);
        viewTvPhone = null;
    }
}
