/*
 * ButterKnife binding for CompileAgencyActivity. The constructor looks up the three views by id,
 * stores them in the activity's fields and wires the back arrow's click to onClick. unbind
 * reverses this, and it may be called only once.
 */
package com.caldetra.fastcharge.agency.compileAgency.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class CompileAgencyActivity_ViewBinding implements Unbinder {
    private CompileAgencyActivity target;

    /**
     * Kept only so that unbind can remove the click listener set on it.
     */
    private View sourceView;

    @UiThread
    public CompileAgencyActivity_ViewBinding(CompileAgencyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if the layout lacks
        // iv_return.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        sourceView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly after an accepted one,
        // so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        CompileAgencyActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.rvData = null;

        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
