/*
 * Connects RepairsEquipmentActivity's view fields to the views in its layout and routes clicks on
 * the return, photo, scan and submit views to the activity's onClick. The constructor finds each
 * id under source, casts it to the field's type, and keeps the clickable views so unbind can later
 * detach their listeners. unbind clears every reference, and a second call throws.
 */
package com.caldetra.fastcharge.commercial.repairsEquipment.view;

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

/**
 * Describe:报修设备
 */

public class RepairsEquipmentActivity_ViewBinding implements Unbinder {
    private RepairsEquipmentActivity target;

    private View viewIvReturn;
    private View viewIvPhotos;
    private View viewIvScan;
    private View viewTvSubmit;

    @UiThread
    public RepairsEquipmentActivity_ViewBinding(RepairsEquipmentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error built from the description string if the id is
        // absent from the layout. A renamed id therefore breaks at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        viewIvReturn = view;
        // The debouncing listener ignores a click that arrives while the previous one is still
        // being dispatched. This keeps a double tap from calling onClick twice in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handling are found and cast in one call and need no stored
        // reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_photos, "field 'ivPhotos' and method 'onClick'");
        target.ivPhotos = Utils.castView(view, R.id.iv_photos, "field 'ivPhotos'", ImageView.class);
        viewIvPhotos = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        viewIvScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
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
        RepairsEquipmentActivity target = this.target;
        // target also marks whether the binding is live. A null value means unbind has already
        // run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.etContent = null;
        target.ivPhotos = null;
        target.etSn = null;
        target.ivScan = null;
        target.tvSubmit = null;

        // Each anonymous listener captured the constructor's target parameter, so removing the
        // listeners stops these views from keeping the activity reachable.
        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
        viewIvPhotos.setOnClickListener(null);
        viewIvPhotos = null;
        viewIvScan.setOnClickListener(null);
        viewIvScan = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
    }
}
