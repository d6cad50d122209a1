/*
 * Passes both contract calls straight to one StaffActionDialog created with the presenter, so
 * results reach the screen as EventBus events rather than return values.
 */
package com.caldetra.fastcharge.home.staff.myStaff.presenter;

import android.content.Context;

import com.caldetra.fastcharge.home.staff.myStaff.model.StaffActionDialog;
import com.caldetra.fastcharge.home.staff.myStaff.model.StaffActionView;

public final class MyStaffPresenter implements MyStaffContract {
    private StaffActionView dialog = new StaffActionDialog();

    @Override
    public final void postStaffList() {
        dialog.postStaffList();
    }

    @Override
    public final void showActionDialog(Context context) {
        dialog.showActionDialog(context);
    }
}
