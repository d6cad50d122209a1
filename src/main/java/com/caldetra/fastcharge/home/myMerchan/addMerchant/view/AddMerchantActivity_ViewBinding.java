/*
 * Connects AddMerchantActivity to its layout. The constructor looks up each annotated view by id
 * under the given root, casts it and stores it in the activity's field, and attaches click
 * listeners to the six views whose clicks go to onClick. unbind reverses this, clearing the fields
 * and listeners so the views no longer reference the activity. The constructor must run before any
 * bound field is read, and unbind may be called only once.
 */
package com.caldetra.fastcharge.home.myMerchan.addMerchant.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class AddMerchantActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also uses it to detect a second call.
     */
    private AddMerchantActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these six views.
     */
    private View returnView;
    private View selectView;
    private View timeView;
    private View typeView;
    private View siteView;
    private View nextView;

    @UiThread
    public AddMerchantActivity_ViewBinding(final AddMerchantActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, which is found, cast into its field, saved for unbind
        // and given a listener.
        View view;
        // A missing id fails at once with an exception whose message includes this description,
        // naming both the field and onClick.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        returnView = view;
        // The debouncing listener ignores repeat clicks delivered before it re-enables itself on
        // the main thread, so a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.layoutNullPicture = Utils.findRequiredViewAsType(source, R.id.layout_null_picture, "field 'layoutNullPicture'", LinearLayout.class);
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
        target.viewExistPicture = Utils.findRequiredViewAsType(source, R.id.view_exist_picture, "field 'viewExistPicture'", LinearLayout.class);
        target.layoutExistPicture = Utils.findRequiredViewAsType(source, R.id.layout_exist_picture, "field 'layoutExistPicture'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_select, "field 'layoutSelect' and method 'onClick'");
        target.layoutSelect = Utils.castView(view, R.id.layout_select, "field 'layoutSelect'", LinearLayout.class);
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'onClick'");
        target.tvSite = Utils.castView(view, R.id.tv_site, "field 'tvSite'", TextView.class);
        siteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etSite = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'etSite'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        nextView = view;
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
        AddMerchantActivity target = this.target;
        // Clearing target first makes a second call fail here rather than on already-cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the activity's references to its views lets the view tree be released.
        target.ivReturn = null;
        target.tvTitle = null;
        target.layoutNullPicture = null;
        target.ivPicture = null;
        target.viewExistPicture = null;
        target.layoutExistPicture = null;
        target.layoutSelect = null;
        target.etName = null;
        target.tvTime = null;
        target.tvType = null;
        target.tvSite = null;
        target.etSite = null;
        target.tvNext = null;

        // Listeners are removed before the saved views are dropped, because each listener reaches
        // the activity through target.
        returnView.setOnClickListener(null);
        returnView = null;
        selectView.setOnClickListener(null);
        selectView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        typeView.setOnClickListener(null);
        typeView = null;
        siteView.setOnClickListener(null);
        siteView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
