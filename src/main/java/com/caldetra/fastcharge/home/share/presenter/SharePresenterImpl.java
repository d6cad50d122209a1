/*
 * Forwards each share-list request unchanged to a ShareModelImpl it creates itself. Results come
 * back to the caller through EventBus, not through this class.
 */
package com.caldetra.fastcharge.home.share.presenter;

import android.content.Context;

import com.caldetra.fastcharge.home.share.model.ShareModel;
import com.caldetra.fastcharge.home.share.model.ShareModelImpl;

public final class SharePresenterImpl implements SharePresenter {
    private ShareModel model;
    /**
     * Each presenter owns its own model instance.
     */
    public SharePresenterImpl() {
        model = new ShareModelImpl();
    }
    @Override
    public final void loadShares(Context context) {
        model.loadShares(context);
    }
    @Override
    public final void loadMoreShares(String url) {
        model.loadMoreShares(url);
    }
}
