/*
 * Forwards loadEarnings to an EarningsPresenterImpl created with each instance. Results do not
 * come back through this call; that presenter posts them on the EventBus.
 */
package com.caldetra.fastcharge.fragment.statistics.allEarnings.model;

import android.content.Context;

import com.caldetra.fastcharge.fragment.statistics.allEarnings.presenter.EarningsPresenter;
import com.caldetra.fastcharge.fragment.statistics.allEarnings.presenter.EarningsPresenterImpl;

public final class EarningsModelImpl implements EarningsModel {
    private EarningsPresenter presenter = new EarningsPresenterImpl();
    @Override
    public final void loadEarnings(Context context) {
        presenter.loadEarnings(context);
    }
}
