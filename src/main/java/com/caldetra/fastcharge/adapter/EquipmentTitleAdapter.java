/*
 * Draws a row of device-category tabs, each with a name, a count with a unit suffix and a check
 * mark, and highlights the one at selectedPosition. The host changes selectedPosition and must
 * refresh the list itself, since this class only reads the field inside convert.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.EquipmentTitleBean;

import java.util.List;

public class EquipmentTitleAdapter extends BaseQuickAdapter {

    /**
     * Starts at 0, so the first tab is highlighted until the host picks another.
     */
    public int selectedPosition = 0;

    public EquipmentTitleAdapter(@Nullable List data) {
        super(R.layout.item_equipment_title, data);
        selectedPosition = 0;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        EquipmentTitleBean.DataBean.CountTypeBean bean = (EquipmentTitleBean.DataBean.CountTypeBean) item;
        LinearLayout layout = helper.getView(R.id.layout);
        TextView title = helper.getView(R.id.item_title);
        TextView content = helper.getView(R.id.item_content);
        ImageView imageView = helper.getView(R.id.item_checked);
        title.setText(bean.getName());
        // The kind picks the unit; for example kind "seat" with count 3 shows "3台". A kind other
        // than the three listed sets no content text, so a recycled view keeps its old value.
        switch (bean.getKind()) {
            case "bao":
                content.setText(bean.getCount() + "个");
                break;
            case "seat":
                content.setText(bean.getCount() + "台");
                break;
            case "line":
                content.setText(bean.getCount() + "条");
                break;
        }
        // Compared with the layout position, so the highlight follows the row's place in the list,
        // not the item; both branches set background, colours and check mark so recycled rows are
        // fully reset.
        if (helper.getLayoutPosition() == selectedPosition) {
            layout.setBackgroundResource(R.drawable.view_yellow_bg_radius5_style);
            title.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            content.setTextColor(mContext.getResources().getColor(R.color.colorMain));
            imageView.setVisibility(View.VISIBLE);
        } else {
            layout.setBackgroundResource(R.drawable.view_grey_bg_radius5_style);
            title.setTextColor(mContext.getResources().getColor(R.color.colorSwitchover));
            content.setTextColor(mContext.getResources().getColor(R.color.colorSwitchover));
            imageView.setVisibility(View.GONE);
        }
    }
}
