/*
 * Fills each shop statistics row with cover, name, address, line and bao device counts, a
 * profit-share label and revenue. Each row also has two tappable child views, item_compile and
 * item_distribution, whose clicks go to the adapter's child-click listener.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.MyStatisticsListBean;

import java.util.List;

public class MyStatisticsListAdapter extends BaseQuickAdapter {
    public MyStatisticsListAdapter(@Nullable List data) {
        super(R.layout.item_my_statistics_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MyStatisticsListBean.DataBean bean = (MyStatisticsListBean.DataBean) item;
        Glide.with(mContext).load(bean.getCover()).into((ImageView) helper.getView(R.id.item_head));
        helper.setText(R.id.item_name, bean.getName());
        helper.setText(R.id.item_site, bean.getAddress());
        helper.setText(R.id.item_line, bean.getStatistic_device_count().getCount_kind().getLine() + "");//充电线数量
        helper.setText(R.id.item_power_bank, bean.getStatistic_device_count().getCount_kind().getBao() + "");//充电宝数量
        TextView item_share_benefit = helper.getView(R.id.item_share_benefit);
        // The background and text colour are set on every bind, so recycled rows look the same
        // whichever branch sets the text.
        item_share_benefit.setBackgroundResource(R.drawable.left_below_right_up_circular);
        //分润
        if (bean.getTrade_info().getProfit_rate().equals("0")){
            helper.setText(R.id.item_share_benefit, "无分润");
        }else{
            if (bean.getTrade_info().getProfit_type() == 1) {
                helper.setText(R.id.item_share_benefit, "相对分润" + bean.getTrade_info().getProfit_rate() + "%");
            } else {
                helper.setText(R.id.item_share_benefit, "绝对分润" + bean.getTrade_info().getProfit_rate() + "%");
            }
        }
        item_share_benefit.setTextColor(mContext.getResources().getColor(R.color.colorPrice));
        //收益
        helper.setText(R.id.item_earnings, bean.getRevenue() + "");
        //编辑
        helper.addOnClickListener(R.id.item_compile);
        //分配
        helper.addOnClickListener(R.id.item_distribution);
    }

}
