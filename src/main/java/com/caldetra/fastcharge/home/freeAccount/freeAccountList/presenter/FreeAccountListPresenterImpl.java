/*
 * Passes list requests straight to a FreeAccountListModelImpl it creates itself; entries arrive by
 * event bus rather than as a return value.
 */
package com.caldetra.fastcharge.home.freeAccount.freeAccountList.presenter;

import com.caldetra.fastcharge.home.freeAccount.freeAccountList.model.FreeAccountListModel;
import com.caldetra.fastcharge.home.freeAccount.freeAccountList.model.FreeAccountListModelImpl;

public final class FreeAccountListPresenterImpl implements FreeAccountListPresenter {

    private FreeAccountListModel model;

    public FreeAccountListPresenterImpl() {
        model = new FreeAccountListModelImpl();
    }

    @Override
    public void loadListItems() {
        model.loadListItems();
    }

}
