/*
 * Contract for starting the first-page and next-page share list loads.
 */
package com.caldetra.fastcharge.home.share.model;

import android.content.Context;

public interface ShareModel {
    void loadShares(Context context);
    void loadMoreShares(String url);
}
