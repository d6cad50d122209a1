/*
 * Lists device counts by type, showing each type's name and a count with a unit word picked by its
 * kind. The kind also selects the colour and background of the type label.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.MerchantListBean;

import java.util.List;

/**
 * 子设备列表
 */

public class AgencyMerchantListAdapter extends BaseQuickAdapter<MerchantListBean.DataBean.StatisticDeviceCountBean.CountTypeBean, BaseViewHolder> {

    public AgencyMerchantListAdapter(@Nullable List<MerchantListBean.DataBean.StatisticDeviceCountBean.CountTypeBean> data) {
        super(R.layout.item_agency_merchant_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MerchantListBean.DataBean.StatisticDeviceCountBean.CountTypeBean item) {

        TextView type = helper.getView(R.id.item_type);

        type.setText(item.getName());

        // For example, a count of 3 with kind "seat" shows "3台". For a kind outside the three
        // cases, item_number and the label style keep what a previous binding left.
        switch (item.getKind()) {
            case "bao"://充电宝
                helper.setText(R.id.item_number, item.getCount() + "个");
                type.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
                type.setTextColor(mContext.getResources().getColor(R.color.colorMain));

                break;
            case "seat"://充电座
                helper.setText(R.id.item_number, item.getCount() + "台");
                type.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
                type.setTextColor(mContext.getResources().getColor(R.color.colorMain));

                break;
            case "line"://充电线
                helper.setText(R.id.item_number, item.getCount() + "条");
                type.setBackgroundResource(R.drawable.tv_type_blue_style);
                type.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                break;

        }

    }
}
