/*
 * Contract for the fault-list screen's presenter: loading the first page, fetching a following
 * page by URL, and confirming a refund.
 */
package com.caldetra.fastcharge.home.faultEquipment.faultEquipmentFragment.presenter;

import android.content.Context;

public interface RefundPresenter {
    void loadData(Context context,String  flag,String  sn,String  startTime,String  endTime,String  equipmentData);

    void loadNextPage(String nextPage, String flag);

    void showConfirmDialog(Context context,String  flag, int refundId);
}
