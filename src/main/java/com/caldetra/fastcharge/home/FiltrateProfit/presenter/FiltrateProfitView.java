/*
 * Contract for the filter-profit picker and device type loading, implemented by
 * FiltrateProfitPresenter.
 */
package com.caldetra.fastcharge.home.FiltrateProfit.presenter;

import android.content.Context;

import java.util.Date;

public interface FiltrateProfitView {

		void showTimePicker(Context context, int type, Date startDate, Date endDate);

		void loadDeviceTypes(Context context);
}
