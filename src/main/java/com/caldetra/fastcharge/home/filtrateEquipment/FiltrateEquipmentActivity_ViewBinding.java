/*
 * Binds FiltrateEquipmentActivity's annotated fields to required views in the layout and routes
 * clicks on the return and search views to its single onClick method. unbind clears those fields
 * and both listeners, and it may run only once.
 */
package com.caldetra.fastcharge.home.filtrateEquipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class FiltrateEquipmentActivity_ViewBinding implements Unbinder {
    private FiltrateEquipmentActivity target;

    private View viewIvReturn;

    private View viewTvSearch;

    @UiThread
    public FiltrateEquipmentActivity_ViewBinding(final FiltrateEquipmentActivity target, View source) {
        this.target = target;

        View view;
        // Lookups are required, so a layout without this id fails while binding instead of leaving
        // the field null.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        viewIvReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                // The clicked view is passed through so the activity can tell the two buttons
                // apart by id.
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etBeginSn = Utils.findRequiredViewAsType(source, R.id.et_begin_sn, "field 'etBeginSn'", EditText.class);
        target.etEndSn = Utils.findRequiredViewAsType(source, R.id.et_end_sn, "field 'etEndSn'", EditText.class);
        // The search view is bound both as a field, which the watchers enable and dim, and as a
        // click source.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        viewTvSearch = view;
        // This uses the same debounced routing as the return button, so both taps reach one
        // onClick that switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind() {
        FiltrateEquipmentActivity target = this.target;
        // The target is cleared first, so a repeated unbind fails here instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.etBeginSn = null;
        target.etEndSn = null;
        target.tvSearch = null;

        // Both listeners are detached so the views no longer keep the activity reachable.
        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
    }
}
