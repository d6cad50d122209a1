/*
 * Lists power banks with serial number, type and rental count, the count turned into text by
 * appending an empty string.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.EquipmentPowerBankBean;

import java.util.List;

public class EquipmentPowerBankAdapter extends BaseQuickAdapter {
    public EquipmentPowerBankAdapter(@Nullable List data) {
        super(R.layout.item_equipment_power_bank, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        EquipmentPowerBankBean.DataBean bean = (EquipmentPowerBankBean.DataBean) item;
        helper.setText(R.id.item_sn, bean.getSn());
        helper.setText(R.id.item_type, bean.getType());
        helper.setText(R.id.item_count, bean.getRent_num() + "");
    }
}
