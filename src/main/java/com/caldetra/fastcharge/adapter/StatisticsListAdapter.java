/*
 * Binds per-shop statistics rows into item_statistics_list_content: the cover image via Glide,
 * name, address, line and power-bank device counts, and revenue. A badge shows for shops not
 * flagged as above average. Taps on the edit and distribution views are forwarded to the
 * child-click listener.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.StatisticsListBean;

import java.util.List;

public class StatisticsListAdapter extends BaseQuickAdapter {

    public StatisticsListAdapter(@Nullable List data) {
        super(R.layout.item_statistics_list_content, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        StatisticsListBean.DataBean.ShopListBean shopListBean = (StatisticsListBean.DataBean.ShopListBean) item;
        ImageView item_head = helper.getView(R.id.item_head);
        Glide.with(mContext).load(shopListBean.getCover()).into(item_head);
        helper.setText(R.id.item_name, shopListBean.getName());
        helper.setText(R.id.item_site, shopListBean.getAddress());
        // Appending to an empty string turns the count into text, which keeps it from being read
        // as a string resource id by the int overload of setText.
        helper.setText(R.id.item_line, shopListBean.getStatistic_device_count().getCount_kind().getLine() + "");
        helper.setText(R.id.item_power_bank, shopListBean.getStatistic_device_count().getCount_kind().getBao() + "");
        TextView item_state = helper.getView(R.id.item_state);
        // Only the value 1 hides the badge; any other value, including 0, shows it.
        if (shopListBean.getIs_above_average() == 1) {
            item_state.setVisibility(View.GONE);
        } else {
            item_state.setVisibility(View.VISIBLE);
        }
        // Revenue goes through the same string concatenation, so it is shown in Java's default
        // number format.
        helper.setText(R.id.item_earnings, shopListBean.getRevenue() + "");
        helper.addOnClickListener(R.id.item_compile);
        helper.addOnClickListener(R.id.item_distribution);
    }
}
