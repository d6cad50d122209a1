/*
 * Contract the share screen uses to request first and next pages.
 */
package com.caldetra.fastcharge.home.share.presenter;

import android.content.Context;

public interface SharePresenter {
    void loadShares(Context context);
    void loadMoreShares(String url);
}
