/*
 * Renders the withdrawal method cards, with positions 0, 1 and 2 each given their own icon and
 * background. Each bind first paints the unselected look. The row at selectedPosition then
 * switches to the pressed icon and background, white text and a checked marker, while other rows
 * get the plain marker.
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

public class WithdrawAdapter extends BaseQuickAdapter {

    /**
     * Per-instance index of the chosen method, starting at the first card; the caller changes it
     * and refreshes the list.
     */
    public int selectedPosition = 0;

    public WithdrawAdapter(@Nullable List data) {
        super(R.layout.item_withdraw, data);
        selectedPosition = 0;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        String content = (String) item;
        ImageView iv_head = helper.getView(R.id.iv_head);
        TextView tv_content = helper.getView(R.id.tv_content);
        ImageView iv_checked = helper.getView(R.id.iv_checked);
        LinearLayout layout = helper.getView(R.id.layout);
        // Only positions 0 to 2 have artwork; a later position would keep the holder's previous
        // icon and background.
        switch (helper.getLayoutPosition()) {
            case 0:
                iv_head.setImageResource(R.drawable.ic_wechat);
                layout.setBackgroundResource(R.drawable.img_wechat_bj);
                break;
            case 1:
                iv_head.setImageResource(R.drawable.ic_alipay);
                layout.setBackgroundResource(R.drawable.img_alipay_bj);
                break;
            case 2:
                iv_head.setImageResource(R.drawable.ic_bank_card);
                layout.setBackgroundResource(R.drawable.img_bank_card_bj);
                break;
        }

        // Reset on every bind so a recycled card that was selected does not keep white text.
        tv_content.setTextColor(mContext.getResources().getColor(R.color.colorSwitchover));
        tv_content.setText(content);

        // The selected branch repeats the position switch with the pressed variants, so the
        // highlight style matches the card's method; unselected rows only reset the marker, since
        // the colour and artwork were already set above.
        if (helper.getLayoutPosition() == selectedPosition) {
            iv_checked.setImageResource(R.drawable.ic_choice_pre);
            switch (helper.getLayoutPosition()) {
                case 0:
                    iv_head.setImageResource(R.drawable.ic_wechat_pre);
                    layout.setBackgroundResource(R.drawable.img_wechat_pre_bj);
                    break;
                case 1:
                    iv_head.setImageResource(R.drawable.ic_alipay_pre);
                    layout.setBackgroundResource(R.drawable.img_alipay_pre_bj);
                    break;
                case 2:
                    iv_head.setImageResource(R.drawable.ic_bank_card_pre);
                    layout.setBackgroundResource(R.drawable.img_bank_card_pre_bj);
                    break;
            }

            tv_content.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
        } else {
            iv_checked.setImageResource(R.drawable.ic_choice);
        }
    }
}
