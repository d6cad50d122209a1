/*
 * Contract for sending one update request made from a type id and a map of string request
 * parameters.
 */
package com.caldetra.fastcharge.home.myEquipment.lineExpensesType.model;

import android.content.Context;

import java.util.Map;

public interface UpdateHandler {
    void updateMeal(Context context, int typeId, Map<String, String> requestParams);
}
