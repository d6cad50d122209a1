/*
 * Model contract: one call that produces the free-account list entries.
 */
package com.caldetra.fastcharge.home.freeAccount.freeAccountList.model;

public interface FreeAccountListModel {
    void loadListItems();
}
