/*
 * Lists charging lines by serial number together with the shop each one is placed at.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.EquipmentLineBean;

import java.util.List;

public class EquipmentLineAdapter extends BaseQuickAdapter {
    public EquipmentLineAdapter(@Nullable List data) {
        super(R.layout.item_equipment_line, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        EquipmentLineBean.DataBean bean = (EquipmentLineBean.DataBean) item;
        helper.setText(R.id.item_sn, bean.getSn());
        // TextUtils.isEmpty treats null and "" alike, so a line with no shop name shows the fixed
        // placeholder text, which also replaces a recycled row's old name.
        if (!TextUtils.isEmpty(bean.getShop_name())){
            helper.setText(R.id.item_name, bean.getShop_name());
        }else {
            helper.setText(R.id.item_name, "暂未分配");
        }
    }
}
