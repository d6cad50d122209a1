/*
 * Presenter contract the free-account list screen calls to request entries.
 */
package com.caldetra.fastcharge.home.freeAccount.freeAccountList.presenter;

public interface FreeAccountListPresenter {
    void loadListItems();
}
