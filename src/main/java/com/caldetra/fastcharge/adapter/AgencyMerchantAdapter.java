/*
 * Shows one row per device with its type and serial number, styled by device kind. Only the row at
 * layout position 0 keeps the serial's compound drawables; all other rows clear them. The original
 * drawables are cached on the view so a recycled row can restore them.
 */
package com.caldetra.fastcharge.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.MerchantListBean;

import java.util.List;

/**
 * 新增代理商-列表
 */

public class AgencyMerchantAdapter extends BaseQuickAdapter<MerchantListBean.DataBean.ListBean.DevicesBean, BaseViewHolder> {

    public AgencyMerchantAdapter(@Nullable List<MerchantListBean.DataBean.ListBean.DevicesBean> data) {
        super(R.layout.item_agency_merchant, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MerchantListBean.DataBean.ListBean.DevicesBean item) {

        TextView type = helper.getView(R.id.item_type);
        TextView sn = helper.getView(R.id.item_sn);

        type.setText(item.getType());
        sn.setText(item.getSn());

        // Caches the drawables from the layout the first time this view is bound, before any
        // clearing. Caching after a clear would store nulls, and position 0 could never restore
        // its icons.
        if (sn.getTag(R.id.item_sn) == null) {
            sn.setTag(R.id.item_sn, sn.getCompoundDrawables());
        }
        // Position 0 gets the cached drawables back; any other position loses them, even if the
        // view was earlier shown at position 0.
        if (helper.getLayoutPosition() != 0) {
            sn.setCompoundDrawables(null, null, null, null);
        } else {
            Drawable[] d = (Drawable[]) sn.getTag(R.id.item_sn);
            sn.setCompoundDrawables(d[0], d[1], d[2], d[3]);
        }

        // kind must not be null, since a switch on a null String throws NullPointerException.
        // "bao" and "seat" share one style; any other kind leaves the type styling from the
        // previous binding.
        switch (item.getKind()) {
            case "bao"://充电宝
                type.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
                type.setTextColor(mContext.getResources().getColor(R.color.colorMain));

                break;
            case "seat"://充电座
                type.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
                type.setTextColor(mContext.getResources().getColor(R.color.colorMain));

                break;
            case "line"://充电线
                type.setBackgroundResource(R.drawable.tv_type_blue_style);
                type.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
                break;

        }

    }
}
