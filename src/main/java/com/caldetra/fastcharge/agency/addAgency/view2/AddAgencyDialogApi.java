/*
 * Declares what the agency screen can ask of its helper: loading device types, adding an agency
 * after confirmation, and editing an existing agency.
 */
package com.caldetra.fastcharge.agency.addAgency.view2;

import android.content.Context;

public interface AddAgencyDialogApi {
    void loadDeviceTypes(Context context);

    void showAddAgencyDialog(Context context, String name, String phone, String profit);

    void showAmendAgencyDialog(Context context, int agency_id, String name, String phone, String profit);
}
