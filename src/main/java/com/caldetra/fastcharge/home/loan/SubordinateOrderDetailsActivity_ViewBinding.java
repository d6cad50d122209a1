/*
 * Binds SubordinateOrderDetailsActivity's three views by id and sends clicks on the return icon to
 * its no-argument onClick. unbind nulls the fields and the listener, and throws if it is called
 * twice.
 */
package com.caldetra.fastcharge.home.loan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class SubordinateOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which is what the double-unbind check tests.
     */
    private SubordinateOrderDetailsActivity target;

    private View returnView;

    @UiThread
    public SubordinateOrderDetailsActivity_ViewBinding(final SubordinateOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if iv_return is missing from the layout; the string labels the field and method
        // in that error.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        returnView = view;
        // The debounced listener ignores the clicked view and calls onClick with no arguments,
        // matching the target's signature.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // flContent must exist because initView replaces fragments into R.id.fl_content.
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        SubordinateOrderDetailsActivity target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.flContent = null;

        // Detaching the listener ends the view's reference to the activity through the click
        // callback.
        returnView.setOnClickListener(null);
        returnView = null;
    }
}
