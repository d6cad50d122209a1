/*
 * Lists merchants with name, phone and, when a merchant has devices, a collapsible device section.
 * Expansion state is kept in expandedFlags, indexed by layout position. Tapping the summary
 * layout, or the first row of the nested AgencyMerchantAdapter, flips that row's flag and calls
 * notifyItemChanged. That re-runs convert, which swaps which of the summary and the full list is
 * visible. The constructor's count decides how many flags exist, so it must be at least the number
 * of rows bound.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.MerchantListBean;

import java.util.ArrayList;
import java.util.List;

public class MerchantListAdapter extends BaseQuickAdapter<MerchantListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Holds one flag per row position. True means the full device list is shown and the summary is
     * hidden; every flag starts false.
     */
    List<Boolean> expandedFlags = new ArrayList<>();

    public MerchantListAdapter(@Nullable List<MerchantListBean.DataBean.ListBean> data, int count) {
        super(R.layout.item_merchant_list, data);

        //默认都为闭合状态
        for (int i = 0; i < count; i++) {
            expandedFlags.add(false);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, MerchantListBean.DataBean.ListBean item) {

        helper.setText(R.id.item_name, item.getName());//商户名字
        // An empty phone clears item_phone.
        if (!TextUtils.isEmpty( item.getTrade_info().getPhone())){
            helper.setText(R.id.item_phone, item.getTrade_info().getPhone());
        } else {
            helper.setText(R.id.item_phone, "");
        }

        final LinearLayout ll_expan = helper.getView(R.id.layout_expand);
        final RecyclerView rv_data = helper.getView(R.id.rv_data);

        if (item.getDevices().size() > 0) {
            TextView item_type = helper.getView(R.id.item_type);
            ll_expan.setVisibility(View.VISIBLE);
            // The collapsed summary shows only the first device's type and SN; the other devices
            // appear only in the expanded list.
            item_type.setText(item.getDevices().get(0).getType());
            helper.setText(R.id.item_sn, item.getDevices().get(0).getSn());

            //不同的类型显示不同的颜色
            switch (item.getDevices().get(0).getKind()) {
                case "line"://充电线
                    item_type.setBackgroundResource(R.drawable.tv_type_blue_style);
                    item_type.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                    break;
                case "bao"://充电宝
                case "seat"://充电座
                    item_type.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
                    item_type.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                    break;
            }

            rv_data.setLayoutManager(new LinearLayoutManager(mContext));
            AgencyMerchantAdapter agencyMerchantAdapter = new AgencyMerchantAdapter(item.getDevices());
            rv_data.setAdapter(agencyMerchantAdapter);
            agencyMerchantAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only a tap on the first device row toggles the section; taps on later rows
                    // do nothing here.
                    if (position == 0) {
                        // The position is read from helper when the click happens, so the flag
                        // toggled is the one for the row's current position.
                        expandedFlags.set(helper.getLayoutPosition(), !expandedFlags.get(helper.getLayoutPosition()));
                        notifyItemChanged(helper.getLayoutPosition());
                    }
                }
            });

            // Collapsed shows the summary and hides the list. Expanded does the reverse, so the
            // first nested row then serves as the way to collapse.
            if (!expandedFlags.get(helper.getLayoutPosition())) {
                rv_data.setVisibility(View.GONE);
                ll_expan.setVisibility(View.VISIBLE);
            } else {
                rv_data.setVisibility(View.VISIBLE);
                ll_expan.setVisibility(View.GONE);
            }
        } else {
            ll_expan.setVisibility(View.GONE);
            rv_data.setVisibility(View.GONE);
        }

        // This listener is attached on every row, but rows without devices hide the summary, so it
        // cannot be tapped there.
        ll_expan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandedFlags.set(helper.getLayoutPosition(), !expandedFlags.get(helper.getLayoutPosition()));
                notifyItemChanged(helper.getLayoutPosition());
            }
        });
    }


}
