/*
 * Renders equipment category tabs from CountTypeBean items, showing each name with a yellow
 * background on the selected tab and grey on the others.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.EquipmentTitleBean;

import java.util.List;

public class UnbundleEquipmentTitleAdapter extends BaseQuickAdapter {


    /**
     * Per-instance selection index, set back to the first tab by the constructor; the caller
     * updates it and refreshes to move the highlight.
     */
    public int selectedPosition = 0;

    public UnbundleEquipmentTitleAdapter(@Nullable List data) {
        super(R.layout.item_unbundle_equipment_title, data);
        selectedPosition = 0;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Data elements must be CountTypeBean instances or the cast fails; only their name is
        // displayed.
        EquipmentTitleBean.DataBean.CountTypeBean equipmentTitleBean = (EquipmentTitleBean.DataBean.CountTypeBean) item;

        TextView tv_content = helper.getView(R.id.tv_content);
        if (helper.getLayoutPosition() == selectedPosition) {
            tv_content.setBackgroundResource(R.drawable.view_yellow_bg_radius5_style);
        } else {
            tv_content.setBackgroundResource(R.drawable.tv_type_bg_grey_style);
        }

        tv_content.setText(equipmentTitleBean.getName());
    }
}
