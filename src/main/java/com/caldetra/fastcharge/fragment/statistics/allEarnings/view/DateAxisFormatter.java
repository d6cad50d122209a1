package com.caldetra.fastcharge.fragment.statistics.allEarnings.view;

import com.caldetra.fastcharge.bean.AllEarningsBean;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * 格式化x轴日期显示
 */
public final class DateAxisFormatter implements IAxisValueFormatter {

    private List<AllEarningsBean.DataBean.RevenueTrendBean> dates;

    public DateAxisFormatter(List<AllEarningsBean.DataBean.RevenueTrendBean> dates) {
        this.dates = dates;
    }

    @Override
    public final String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        // The float axis value is truncated to a list index, so 2.7 labels entry 2; an index
        // outside dates gets an empty label.
        int index = (int) value;
        if (index < 0 || index >= dates.size()) {
            return "";
        }
        return dates.get(index).getDate_time();
    }
}
