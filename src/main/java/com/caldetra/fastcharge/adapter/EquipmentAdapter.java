/*
 * Renders each device statistic from AgentBean as either a charging-line block or a power-bank
 * block inside the same row layout, chosen by the bean's kind.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.AgentBean;

import java.util.List;

public class EquipmentAdapter extends BaseQuickAdapter {
    public EquipmentAdapter(@Nullable List data) {
        super(R.layout.item_equipment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AgentBean.DataBean.StatisticDeviceCompleteSetBean bean = (AgentBean.DataBean.StatisticDeviceCompleteSetBean) item;
        LinearLayout line = helper.getView(R.id.layout_line);
        LinearLayout powerBank = helper.getView(R.id.layout_power_bank);
        // Only the exact kind "line" selects the line block; every other kind, unknown ones
        // included, falls to the power-bank branch. Both visibilities are set each time because a
        // recycled row keeps whatever the previous item left.
        if (bean.getKind().equals("line")) {
            line.setVisibility(View.VISIBLE);
            powerBank.setVisibility(View.GONE);
            helper.setText(R.id.item_line_name, bean.getType());
            helper.setText(R.id.item_line, bean.getCount() + "");
            helper.setText(R.id.item_line_distribution, bean.getCount_spread() + "");
        } else {
            line.setVisibility(View.GONE);
            powerBank.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_power_bank_name, bean.getType());
            // The power-bank block shows count as pedestals next to a separate count_bao; numbers
            // become text by appending an empty string.
            helper.setText(R.id.item_power_bank_pedestal, bean.getCount() + "");
            helper.setText(R.id.item_power_bank, bean.getCount_bao() + "");
            helper.setText(R.id.item_power_bank_distribution, bean.getCount_spread() + "");
        }
    }

}
