/*
 * Lists pedestal devices by serial number and shop, and adds an agent name and phone block unless
 * the ownership string equals the literal "本人设备". ownership is fixed at construction and read on
 * every bind, so showing the other kind of list takes a new adapter.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.EquipmentPedestalBean;

import java.util.List;

public class EquipmentPedestalAdapter extends BaseQuickAdapter {
    private String ownership;

    public EquipmentPedestalAdapter(@Nullable List<EquipmentPedestalBean.DataBean> data, String ownership) {
        super(R.layout.item_equipment_pedestal, data);
        this.ownership = ownership;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        EquipmentPedestalBean.DataBean bean = (EquipmentPedestalBean.DataBean) item;
        helper.setText(R.id.item_sn, bean.getSn());
        // An empty or null shop name writes "" so a recycled row does not keep the previous shop.
        if (!TextUtils.isEmpty(bean.getShop_name())){
            helper.setText(R.id.item_name, bean.getShop_name());
        } else {
            helper.setText(R.id.item_name, "");
        }
        if (!TextUtils.isEmpty(bean.getSn())){
            helper.setText(R.id.item_site, bean.getSn());
        }
        LinearLayout agency = helper.getView(R.id.layout_agency);
        // ownership must be non-null because equals is called on it; any other value shows and
        // fills the agent fields.
        if (ownership.equals("本人设备")) {
            agency.setVisibility(View.GONE);
        } else {
            agency.setVisibility(View.VISIBLE);
            helper.setText(R.id.item_agency_name, bean.getAgent_name());
            helper.setText(R.id.item_agency_phone, bean.getAgent_phone());
        }
    }
}
