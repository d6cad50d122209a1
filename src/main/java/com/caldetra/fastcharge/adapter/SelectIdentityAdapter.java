/*
 * Renders a short list of identity choices as cards, with position 0 showing the agent image and
 * position 1 the merchant image. Each bind first paints the plain style. If the row's position
 * matches the static selectedPosition, it then overrides the background, text colour and image
 * with the selected variants.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;

import java.util.List;

public class SelectIdentityAdapter extends BaseQuickAdapter {

    /**
     * Static, so every instance shares one selection, and building a new adapter resets it to the
     * first entry.
     */
    public static int selectedPosition = 0;

    public SelectIdentityAdapter(@Nullable List data) {
        super(R.layout.item_select_identity, data);
        selectedPosition = 0;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        String content = (String) item;
        LinearLayout layout = helper.getView(R.id.layout);
        ImageView item_head = helper.getView(R.id.item_head);
        TextView item_content = helper.getView(R.id.item_content);
        item_content.setText(content);
        // The unselected style is applied on every bind, so a recycled holder that was once
        // highlighted goes back to plain before the check below.
        layout.setBackgroundResource(R.drawable.view_grey_bg_radius15_style);
        item_content.setTextColor(mContext.getResources().getColor(R.color.colorSwitchover));
        // Only positions 0 and 1 get an image; further positions keep whatever image the holder
        // had.
        switch (helper.getLayoutPosition()) {
            case 0:
                item_head.setImageResource(R.drawable.img_agent);
                break;
            case 1:
                item_head.setImageResource(R.drawable.img_merchant);
                break;
        }
        // Selection is matched by layout position, so callers change selectedPosition and then
        // refresh the list to move the highlight.
        if (helper.getLayoutPosition() == selectedPosition) {
            layout.setBackgroundResource(R.drawable.layout_identity_pressed_style);
            item_content.setTextColor(mContext.getResources().getColor(R.color.colorMain));
            switch (helper.getLayoutPosition()) {
                case 0:
                    item_head.setImageResource(R.drawable.img_agent_pre);
                    break;
                case 1:
                    item_head.setImageResource(R.drawable.img_merchant_pre);
                    break;
            }

        }
    }
}
