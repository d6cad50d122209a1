/*
 * Shows each CompileAgencyBean as text with an icon above it, the icon taken from the drawable
 * resource id the bean holds.
 */
package com.caldetra.fastcharge.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.CompileAgencyBean;

import java.util.List;

public class CompileAgencyAdapter extends BaseQuickAdapter {
    public CompileAgencyAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        CompileAgencyBean bean = (CompileAgencyBean) item;
        TextView textView=helper.getView(R.id.item_content);
        textView.setText(bean.getContent());
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; the null slots leave left, right and bottom empty.
        Drawable drawable= mContext.getResources().getDrawable(bean.getPicture());
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        textView.setCompoundDrawables(null,drawable,null,null);
    }
}
