/*
 * Renders a row of string options where the one at selectedPosition gets a yellow background and
 * the rest a grey one.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter {


    /**
     * Per-instance selection, unlike the static fields in the other selection adapters; the caller
     * changes it and refreshes the list.
     */
    public int selectedPosition = 0;

    public TypeAdapter(@Nullable List data) {
        super(R.layout.item_type, data);
        selectedPosition = 0;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        String content = (String) item;
        TextView tv_content = helper.getView(R.id.tv_content);
        // Both branches set the background, so recycled holders never keep a stale highlight.
        if (helper.getLayoutPosition() == selectedPosition) {
            tv_content.setBackgroundResource(R.drawable.view_yellow_bg_radius5_style);
        } else {
            tv_content.setBackgroundResource(R.drawable.tv_type_bg_grey_style);
        }

        tv_content.setText(content);
    }
}
