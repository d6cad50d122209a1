/*
 * Routes the filter screen's two requests, opening a time picker and loading the device-type
 * options, to a FiltrateProfitPresenter, passing every argument through unchanged.
 */
package com.caldetra.fastcharge.home.FiltrateProfit.filter;

import android.content.Context;

import java.util.Date;

import com.caldetra.fastcharge.home.FiltrateProfit.presenter.FiltrateProfitPresenter;
import com.caldetra.fastcharge.home.FiltrateProfit.presenter.FiltrateProfitView;

public final class ProfitFilterImpl implements ProfitFilter {
    private FiltrateProfitView view;

    public ProfitFilterImpl() {
        // Each instance creates its own presenter here, so no setup call is needed before either
        // method is used.
        view = new FiltrateProfitPresenter();
    }

    @Override
    public final void showTimePicker(Context context, int timeCode, Date startDate, Date endDate) {
        //显示时间选择
        view.showTimePicker(context, timeCode, startDate, endDate);
    }

    @Override
    public final void loadFilterOptions(Context context) {
        //加载设备类型列表
        view.loadDeviceTypes(context);
    }


}
