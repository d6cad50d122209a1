/*
 * Contract the details screen uses to load shop details and to show the delete and unbind
 * confirmation dialogs.
 */
package com.caldetra.fastcharge.home.myEquipment.equipmentDetails.dialog;

import android.content.Context;

public interface EquipmentHintDialogApi {
    void loadShopDetails(Context context, int id);

    void showDeleteMerchantDialog(Context context, int id);

    void showUnbindEquipmentDialog(Context context, int id, int equipmentId, String name);
}
