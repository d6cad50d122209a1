/*
 * Binds PersonalFragment's annotated fields to the views in its layout with ButterKnife helpers,
 * and routes clicks on the head image and the switch link to the fragment's onClick. The
 * constructor fills all seven fields from the source view. unbind clears those fields and removes
 * the two click listeners, and it may be called only once per binding.
 */
package com.caldetra.fastcharge.fragment.personal.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalFragment_ViewBinding implements Unbinder {
    private PersonalFragment target;
    private View ivHeadClickView;
    private View switchoverClickView;

    @UiThread
    public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
        this.target = target;

        View view;
        // The description strings name the field, so ButterKnife's error can say which binding
        // failed when an id is missing or its view has a different type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        // The clickable views are kept so that unbind can remove their listeners later.
        ivHeadClickView = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a rapid
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_switchover, "field 'tvSwitchover' and method 'onClick'");
        target.tvSwitchover = Utils.castView(view, R.id.tv_switchover, "field 'tvSwitchover'", TextView.class);
        switchoverClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        PersonalFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws IllegalStateException
        // instead of running the clean-up again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.tvCompany = null;
        target.tvName = null;
        target.ivHead = null;
        target.tvSwitchover = null;
        target.refresh = null;
        target.rvData = null;

        ivHeadClickView.setOnClickListener(null);
        ivHeadClickView = null;
        switchoverClickView.setOnClickListener(null);
        switchoverClickView = null;
    }
}
