/*
 * Draws one agent row with name, phone, number of lower-level agents and number of shops. It nests
 * a list of the agent's statistic device sets, shown through EquipmentAdapter, and forwards taps
 * on the edit view to the adapter's child-click handling.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.AgentBean;

import java.util.List;

/**
 * 代理商管理-代理商列表
 */

public class AgentAdapter extends BaseQuickAdapter<AgentBean.DataBean, BaseViewHolder> {

    public AgentAdapter(@Nullable List<AgentBean.DataBean> data) {
        super(R.layout.item_agent, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AgentBean.DataBean item) {
        helper.setText(R.id.item_name, item.getName());
        helper.setText(R.id.item_phone, item.getPhone());
        helper.setText(R.id.item_agency_count, "" + item.getChildren_count());
        helper.setText(R.id.item_commercial_count, "" + item.getShop_count());

        View line = helper.getView(R.id.view);
        // The device-set list must not be null. The separator shows only when there is at least
        // one set to show under it.
        if (item.getStatistic_device_complete_set().size() > 0) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
        }

        RecyclerView rv_data = helper.getView(R.id.rv_data);
        // A new layout manager and adapter are made on every bind, so a recycled row always shows
        // the current item's sets.
        rv_data.setLayoutManager(new LinearLayoutManager(mContext));
        rv_data.setAdapter(new EquipmentAdapter(item.getStatistic_device_complete_set()));

        // Registers tv_compile so a tap reaches this adapter's item-child click listener with the
        // row position.
        helper.addOnClickListener(R.id.tv_compile);
    }
}
