/*
 * Declares the single call that starts loading the earnings statistics for a context.
 */
package com.caldetra.fastcharge.fragment.statistics.allEarnings.model;

import android.content.Context;

public interface EarningsModel {
    void loadEarnings(Context context);
}
