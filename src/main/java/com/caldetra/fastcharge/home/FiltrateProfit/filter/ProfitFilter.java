package com.caldetra.fastcharge.home.FiltrateProfit.filter;

import android.content.Context;

import java.util.Date;

/**
 * 我的收益-p
 */

public interface ProfitFilter {
    /**
     * Opens the time picker; timeCode 1 selects the start time and 2 the end time.
     */
    void showTimePicker(Context context, int timeCode, Date startDate, Date endDate);

    /**
     * Starts loading the device-type options.
     */
    void loadFilterOptions(Context context);

}
