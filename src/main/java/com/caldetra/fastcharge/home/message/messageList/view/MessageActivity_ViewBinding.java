/*
 * Wires MessageActivity's views and clicks through ButterKnife. The constructor looks up four
 * views in the given root and stores them in the activity's fields. It routes clicks on the back
 * and all-read views to the activity's onClick. unbind reverses all of this and may run only once.
 */
package com.caldetra.fastcharge.home.message.messageList.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the activity's
     * fields have been cleared.
     */
    private View ivReturnView;

    private View tvAllReadView;

    @UiThread
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if the layout lacks this id, so a missing view fails
        // at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        // The debouncing listener ignores a tap that follows a handled click too closely, so a
        // double tap does not finish the screen twice or send two all-read requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_read, "field 'tvAllRead' and method 'onClick'");
        target.tvAllRead = Utils.castView(view, R.id.tv_all_read, "field 'tvAllRead'", TextView.class);
        tvAllReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
    }

    @Override
    @CallSuper
    public final void unbind() {
        MessageActivity target = this.target;
        // A second unbind is an error, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvAllRead = null;
        target.rvData = null;
        target.vpData = null;

        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        tvAllReadView.setOnClickListener(null);
        tvAllReadView = null;
    }
}
