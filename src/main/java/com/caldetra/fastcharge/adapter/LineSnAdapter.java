/*
 * Fills each item_line_sn row with one line device's SN and rent count. Items arrive in a raw list
 * and are cast to LineBean, so any other element type throws ClassCastException.
 */
package com.caldetra.fastcharge.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.MyStatisticsDetailsBean;

import java.util.List;

public class LineSnAdapter extends BaseQuickAdapter {
    public LineSnAdapter(@Nullable List data) {
        super(R.layout.item_line_sn, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MyStatisticsDetailsBean.DataBean.StatisticDeviceListBean.LineBean bean = (MyStatisticsDetailsBean.DataBean.StatisticDeviceListBean.LineBean) item;
        helper.setText(R.id.item_sn, bean.getSn());
        // Appending "" turns the count into a String, so it is shown as text and not read as a
        // string resource id.
        helper.setText(R.id.item_count, bean.getRent_num() + "");
    }

}
