/*
 * Loads withdrawal records: a first page by record type, later pages by URL.
 */
package com.caldetra.fastcharge.home.withdrawRecord.model;

import android.content.Context;

public interface WithdrawRecordRemote {

    void fetchRecords(Context context, String recordType);

    void fetchMoreRecords(String nextPageUrl);
}
