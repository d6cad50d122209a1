/*
 * Operations the presenter delegates: show the staff action dialog and publish the staff list.
 */
package com.caldetra.fastcharge.home.staff.myStaff.model;

import android.content.Context;

public interface StaffActionView {
    void showActionDialog(Context context);

    void postStaffList();
}
