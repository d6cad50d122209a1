/*
 * Forwards both record requests unchanged to a WithdrawRecordRemoteImpl it creates itself; results
 * come back through EventBus, not through this presenter.
 */
package com.caldetra.fastcharge.home.withdrawRecord.presenter;

import android.content.Context;

import com.caldetra.fastcharge.home.withdrawRecord.model.WithdrawRecordRemote;
import com.caldetra.fastcharge.home.withdrawRecord.model.WithdrawRecordRemoteImpl;

public final class WithdrawRecordPresenterImpl implements WithdrawRecordPresenter {

    /**
     * Each presenter gets its own remote, created eagerly; changing the data source means changing
     * this initializer.
     */
    private WithdrawRecordRemote remote = new WithdrawRecordRemoteImpl();

    @Override
    public void fetchRecords(Context context, String recordType) {
        remote.fetchRecords(context, recordType);
    }

    @Override
    public void fetchMoreRecords(String nextPageUrl) {
        remote.fetchMoreRecords(nextPageUrl);
    }
}
