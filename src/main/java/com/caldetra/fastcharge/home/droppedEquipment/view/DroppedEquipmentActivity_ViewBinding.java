/*
 * Binds the nine view fields of DroppedEquipmentActivity from the inflated layout and sends clicks
 * on the return, search and cancel views to its onClick, then unbind reverses both. Each lookup
 * fails with the quoted field description when the id is missing or the view has the wrong type.
 * Bind and unbind pair up once: a second unbind throws.
 */
package com.caldetra.fastcharge.home.droppedEquipment.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class DroppedEquipmentActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value afterwards marks the bindings as released.
     */
    private DroppedEquipmentActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners even after the
     * activity's fields are nulled.
     */
    private View viewIvReturn;
    private View viewIvSearch;
    private View viewTvCancel;

    @UiThread
    public DroppedEquipmentActivity_ViewBinding(DroppedEquipmentActivity target, View source) {
        this.target = target;

        View view;
        // Uses findRequiredView plus castView, not findRequiredViewAsType, because the untyped
        // view is also needed to attach the click listener.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        viewIvReturn = view;
        // ButterKnife's debouncing listener drops a click that follows another too quickly, then
        // hands the view to the activity's shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public final void unbind() {
        DroppedEquipmentActivity target = this.target;
        // Guards against a second unbind after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.ivSearch = null;
        target.layoutTitle = null;
        target.etSearch = null;
        target.tvCancel = null;
        target.layoutSearch = null;
        target.rvData = null;
        target.tvTitle = null;
        target.refresh = null;

        // Listeners are removed so the views no longer refer back to the released activity.
        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
