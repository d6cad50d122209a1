/*
 * Shows a list of string options as selectable boxes, with the row at selectedPosition drawn
 * highlighted with a check icon and the rest grey.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class FreeAccountAuditAdapter extends BaseQuickAdapter {

    /**
     * Left at the int default 0, so the first option starts selected; the host sets it and
     * refreshes the list to move the highlight.
     */
    public int selectedPosition;

    public FreeAccountAuditAdapter(@Nullable List data) {
        super(R.layout.item_audit, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        String text = (String) item;
        RelativeLayout layout = helper.getView(R.id.layout);
        ImageView imageView = helper.getView(R.id.iv_select);
        TextView textView = helper.getView(R.id.item_content);
        textView.setText(text);
        // Both branches set background, icon visibility and text colour, so a recycled row never
        // keeps a previous selection.
        if (selectedPosition == helper.getLayoutPosition()) {
            layout.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorMain));
        } else {
            layout.setBackgroundResource(R.drawable.tv_type_bg_grey_style);
            imageView.setVisibility(View.GONE);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
        }
    }
}
