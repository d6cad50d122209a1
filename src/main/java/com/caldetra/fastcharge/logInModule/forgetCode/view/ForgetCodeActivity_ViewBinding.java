/*
 * Connects ForgetCodeActivity's four view fields and its two click handlers to the inflated
 * layout, and undoes this in unbind. The constructor looks up each view by id and casts it. For
 * iv_return and tv_get_code it also installs a listener that forwards to target.onClick. Those two
 * views are kept so that unbind can remove their listeners.
 */
package com.caldetra.fastcharge.logInModule.forgetCode.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.custom.VerifyCodeView;

public class ForgetCodeActivity_ViewBinding implements Unbinder
{
    private ForgetCodeActivity target;

    private View ivReturnView;
    private View tvGetCodeView;

    @UiThread
    public ForgetCodeActivity_ViewBinding(final ForgetCodeActivity target, View source)
    {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        View ivReturnButton = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = Utils.castView(ivReturnButton, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = ivReturnButton;
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // handled.
        ivReturnButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View v)
            {
                target.onClick(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
        View tvGetCodeButton = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(tvGetCodeButton, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = tvGetCodeButton;
        tvGetCodeButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public final void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public final void unbind()
    {
        ForgetCodeActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // nulling the fields twice.
        this.target = null;

        target.ivReturn = null;
        target.tvPhone = null;
        target.verifyCodeView = null;
        target.tvGetCode = null;

        // Removing the listeners stops these views from calling back into the activity after
        // unbinding.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
    }
}
