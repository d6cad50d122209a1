/*
 * Screen that inflates activity_staff_popup through getLayoutId; initView only creates a
 * StaffPopupModelImpl, which has no behavior, so nothing beyond the layout is set up here.
 */
package com.caldetra.fastcharge.home.staff.staffPopup.view;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.BaseActivity;
import com.caldetra.fastcharge.home.staff.staffPopup.model.StaffPopupModel;
import com.caldetra.fastcharge.home.staff.staffPopup.model.StaffPopupModelImpl;

public class StaffPopupActivity extends BaseActivity {
    private StaffPopupModel model;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_staff_popup;
    }

    @Override
    public final void initView() {
        model = new StaffPopupModelImpl();
    }
}
