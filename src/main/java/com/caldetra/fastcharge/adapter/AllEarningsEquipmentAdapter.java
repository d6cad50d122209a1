/*
 * Shows a device-type row in the total-earnings screen, with its name, device count and rental
 * count. A unit word chosen by the kind goes in its own view.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.AllEarningsBean;

import java.util.List;

/**
 * 总收益列表
 */

public class AllEarningsEquipmentAdapter extends BaseQuickAdapter<AllEarningsBean.DataBean.StatisticDeviceCountBean.CountTypeBean, BaseViewHolder> {

    public AllEarningsEquipmentAdapter(@Nullable List<AllEarningsBean.DataBean.StatisticDeviceCountBean.CountTypeBean> data) {
        super(R.layout.item_all_earnings_equipment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AllEarningsBean.DataBean.StatisticDeviceCountBean.CountTypeBean item) {

        helper.setText(R.id.item_name, item.getName());
        // The counts are turned into text by concatenation before they are set.
        helper.setText(R.id.item_count, "" + item.getCount());
        helper.setText(R.id.item_rent_num, "" + item.getRent_num());

        // A kind outside the three cases leaves item_type as the previous binding set it.
        switch (item.getKind()) {
            case "bao"://充电宝
                helper.setText(R.id.item_type, "个");
                break;
            case "seat"://充电座
                helper.setText(R.id.item_type, "台");
                break;
            case "line"://充电线
                helper.setText(R.id.item_type, "条");
                break;
        }


    }
}
