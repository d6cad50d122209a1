/*
 * Presenter contract mirroring the model's two operations, so the view does not depend on the
 * model directly.
 */
package com.caldetra.fastcharge.home.filtrateEquipment.presenter;

import android.content.Context;

import java.util.List;

public interface FiltrateEquipmentPresenter {

    void loadEquipmentList(Context context, String snBegin, String snEnd);

    void allotEquipment(Context context, String type, List<Integer> ids, int tenant_id);
}
