/*
 * Contract for turning one type id and a data string into an update submission.
 */
package com.caldetra.fastcharge.home.myEquipment.lineExpensesType.presenter;

import android.content.Context;

public interface SubmitHandler {
    void submit(Context context, int typeId, String data);
}
