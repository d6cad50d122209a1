/*
 * Declares the earnings load that EarningsModelImpl forwards to, taking a context for messages.
 */
package com.caldetra.fastcharge.fragment.statistics.allEarnings.presenter;

import android.content.Context;

public interface EarningsPresenter {
    void loadEarnings(Context context);
}
