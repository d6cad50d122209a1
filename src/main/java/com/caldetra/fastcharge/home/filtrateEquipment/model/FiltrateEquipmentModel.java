/*
 * Contract for fetching devices between two serial numbers and allotting selected device ids to a
 * tenant.
 */
package com.caldetra.fastcharge.home.filtrateEquipment.model;

import android.content.Context;

import java.util.List;

public interface FiltrateEquipmentModel {

    void loadEquipmentList(Context context, String snBegin, String snEnd);

    void allotEquipment(Context context, String type, List<Integer> ids, int tenant_id);
}
