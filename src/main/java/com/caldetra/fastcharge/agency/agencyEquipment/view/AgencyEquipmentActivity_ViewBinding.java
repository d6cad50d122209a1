/*
 * Binds AgencyEquipmentActivity's ten view fields from a root view, and routes clicks on the
 * return, search, cancel and filter views to the activity's onClick. The constructor finds each
 * view by id and casts it, and throws with the quoted field description if the view is missing or
 * of the wrong type. It keeps the four clickable views so that unbind can detach their listeners.
 * unbind may run only once and nulls every bound field.
 */
package com.caldetra.fastcharge.agency.agencyEquipment.view;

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

public class AgencyEquipmentActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as released.
     */
    private AgencyEquipmentActivity target;

    /**
     * Kept only so that unbind can remove the click listeners the constructor installs.
     */
    private View ivReturnView;
    private View ivSearchView;
    private View tvCancelView;
    private View ivScreenView;

    @UiThread
    public AgencyEquipmentActivity_ViewBinding(AgencyEquipmentActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup, and stored in its own field before the next lookup
        // overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before
        // passing the view to onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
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
        view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onClick'");
        target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
        ivScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public final void unbind() {
        AgencyEquipmentActivity target = this.target;
        // A second call throws instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the check above fail on every later call.
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.ivSearch = null;
        target.layoutTitle = null;
        target.etSearch = null;
        target.tvCancel = null;
        target.layoutSearch = null;
        target.rvData = null;
        target.vpData = null;
        target.ivScreen = null;

        // Removing the listeners drops the anonymous listeners' captured reference to the
        // activity.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        ivScreenView.setOnClickListener(null);
        ivScreenView = null;
    }
}
