/*
 * Draws one row per device in a device-allocation list, showing its serial number and styling the
 * row by its allocation code. The code selects one of four looks: selectable, allocated to a lower
 * level, already shipped, or selected. After that, a non-zero shop id forces the allocation badge
 * to show.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.AgencyEquipmentContentBean;

import java.util.List;

/**
 * 代理商-新增设备分配-设备列表
 */

public class AgencyEquipmentAdapter extends BaseQuickAdapter<AgencyEquipmentContentBean.DataBean, BaseViewHolder> {

    public AgencyEquipmentAdapter(@Nullable List<AgencyEquipmentContentBean.DataBean> data) {
        super(R.layout.item_agency_equipment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AgencyEquipmentContentBean.DataBean item) {

        ConstraintLayout layout = helper.getView(R.id.layout);
        TextView title = helper.getView(R.id.item_title);
        TextView sn = helper.getView(R.id.item_sn);
        ImageView out = helper.getView(R.id.item_out);
        ImageView distribution = helper.getView(R.id.item_distribution);
        TextView checked = helper.getView(R.id.item_tv_checked);
        ImageView checkedIcon = helper.getView(R.id.item_iv_checked);

        // Concatenation turns the serial into text before it is set.
        sn.setText("" + item.getSn());


        // Each case sets every styled view, which keeps recycled rows from keeping an earlier
        // look. A code other than 1, 2, 3 or 10 matches no case, so the row keeps whatever look it
        // was last bound with.
        switch (item.getCan_allot()) {
            case 1://可选
                out.setVisibility(View.GONE);
                distribution.setVisibility(View.GONE);
                title.setTextColor(mContext.getResources().getColor(R.color.colorSwitchover));
                sn.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                checked.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                checked.setVisibility(View.VISIBLE);
                checked.setText("可选");
                layout.setBackgroundResource(R.drawable.tv_time_style);
                checkedIcon.setVisibility(View.GONE);
                break;
            // Cases 2 and 3 give the same grey, unselectable row. They differ only in which badge
            // shows: the allocation icon for 2, the shipped icon for 3.
            case 2://不可选,已分配给下级
                out.setVisibility(View.GONE);
                distribution.setVisibility(View.VISIBLE);
                title.setTextColor(mContext.getResources().getColor(R.color.colorSwitchover));
                sn.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                checked.setTextColor(mContext.getResources().getColor(R.color.colorSwitchover));
                checked.setVisibility(View.VISIBLE);
                checked.setText("不可选");
                layout.setBackgroundResource(R.drawable.view_grey_bg_radius5_style);
                checkedIcon.setVisibility(View.GONE);
                break;
            case 3://不可选,已出库
                out.setVisibility(View.VISIBLE);
                distribution.setVisibility(View.GONE);
                title.setTextColor(mContext.getResources().getColor(R.color.colorSwitchover));
                sn.setTextColor(mContext.getResources().getColor(R.color.colorBlack));
                checked.setTextColor(mContext.getResources().getColor(R.color.colorSwitchover));
                checked.setVisibility(View.VISIBLE);
                checked.setText("不可选");
                layout.setBackgroundResource(R.drawable.view_grey_bg_radius5_style);
                checkedIcon.setVisibility(View.GONE);
                break;
            // INVISIBLE rather than GONE hides the label but keeps its space, so the layout does
            // not shift when the check icon appears.
            case 10://已选
                out.setVisibility(View.GONE);
                distribution.setVisibility(View.GONE);
                title.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                sn.setTextColor(mContext.getResources().getColor(R.color.colorMain));
                checked.setTextColor(mContext.getResources().getColor(R.color.colorSwitchover));
                checked.setVisibility(View.INVISIBLE);
                checked.setText("");
                layout.setBackgroundResource(R.drawable.view_yellow_side_white_bg_radius3_style);
                checkedIcon.setVisibility(View.VISIBLE);
                break;
        }
        // Runs after the switch and only ever shows the badge. For example, code 1 with shop id 5
        // still shows the allocation icon, while a zero shop id leaves the switch's choice as it
        // is.
        if (item.getShop_id() != 0) {
            distribution.setVisibility(View.VISIBLE);
        }

    }
}
