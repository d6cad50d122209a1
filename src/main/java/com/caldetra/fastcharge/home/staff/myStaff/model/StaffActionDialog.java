/*
 * Implements the presenter's staff actions by sending results over the default EventBus instead of
 * returning them. postStaffList broadcasts a list of staff beans. showActionDialog shows a menu
 * dialog pinned to the bottom of the screen. Each menu entry closes the dialog and posts a
 * StaffEvent with a fixed action number, and MyStaffActivity.messageReturn switches on that
 * number; cancel only closes the dialog.
 */
package com.caldetra.fastcharge.home.staff.myStaff.model;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.bean.MyStaffBean;
import com.caldetra.fastcharge.event.StaffEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class StaffActionDialog implements StaffActionView {
    /**
     * Package-private view references that are reassigned from a newly inflated layout on every
     * showActionDialog call, so they point at the most recent dialog.
     */
    TextView tvInformation, tvState, tvDistribution, tvOrderManage, tvOrderPower,
            tvJournal, tvDelete, tvCancel;

    @Override
    public final void postStaffList() {
        List<MyStaffBean> list = new ArrayList<>();
        list.add(new MyStaffBean());
        list.add(new MyStaffBean());
        list.add(new MyStaffBean());
        list.add(new MyStaffBean());
        EventBus.getDefault().post(new StaffEvent(list));
    }

    @Override
    public final void showActionDialog(Context context) {
        final Dialog dialog = new Dialog(context, R.style.BottomDialog);
        // The view is inflated with a null parent, so the root layout params from the XML are
        // dropped and the window params set below decide the size.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_staff, null);
        dialog.setContentView(contentView);

        // The window attributes are edited and written back before show(), giving full width,
        // content height and bottom gravity.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_animation); // 添加dialog动画
        dialog.show();

        // Each id must exist in dialog_staff, otherwise the setOnClickListener calls below fail on
        // a null view.
        tvInformation = contentView.findViewById(R.id.tv_information);
        tvState = contentView.findViewById(R.id.tv_state);
        tvDistribution = contentView.findViewById(R.id.tv_distribution);
        tvOrderManage = contentView.findViewById(R.id.tv_order_manage);
        tvOrderPower = contentView.findViewById(R.id.tv_order_power);
        tvJournal = contentView.findViewById(R.id.tv_journal);
        tvDelete = contentView.findViewById(R.id.tv_delete);
        tvCancel = contentView.findViewById(R.id.tv_cancel);

        // Action numbers 1 to 7 follow the order of the views bound above, and every listener
        // dismisses before posting.
        tvInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new StaffEvent(1));
            }
        });
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new StaffEvent(2));
            }
        });
        tvDistribution.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new StaffEvent(3));
            }
        });
        tvOrderManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new StaffEvent(4));
            }
        });
        tvOrderPower.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new StaffEvent(5));
            }
        });
        tvJournal.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new StaffEvent(6));
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().post(new StaffEvent(7));
            }
        });
        // Cancel posts nothing, so no subscriber reacts.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
