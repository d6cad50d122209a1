/*
 * Add-staff screen whose only code hands its layout resource to the base activity.
 */
package com.caldetra.fastcharge.home.staff.addStaff;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseActivity;

public class AddStaffActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_staff;
    }
}
