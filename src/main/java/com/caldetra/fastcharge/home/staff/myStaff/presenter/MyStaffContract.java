/*
 * Calls the staff list screen makes on its presenter, for the action dialog and the list.
 */
package com.caldetra.fastcharge.home.staff.myStaff.presenter;

import android.content.Context;

public interface MyStaffContract {
    void showActionDialog(Context context);

    void postStaffList();
}
