/*
 * Requests a first page of withdrawal records by type, and later pages by URL.
 */
package com.caldetra.fastcharge.home.withdrawRecord.presenter;

import android.content.Context;

public interface WithdrawRecordPresenter {

    void fetchRecords(Context context, String recordType);

    void fetchMoreRecords(String nextPageUrl);
}
