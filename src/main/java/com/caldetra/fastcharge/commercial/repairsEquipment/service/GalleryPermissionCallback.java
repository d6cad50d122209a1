/*
 * Handles the runtime permission result for image picking. A true value opens the gallery picker
 * with the presenter's prepared config on the given context, which must be an Activity; false
 * shows a toast.
 */
package com.caldetra.fastcharge.commercial.repairsEquipment.service;

import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Context;

import com.caldetra.fastcharge.utils.ToastUtils;

final class GalleryPermissionCallback implements Consumer {

    final RepairsEquipmentPresenter presenter;
    final Context context;

    GalleryPermissionCallback(RepairsEquipmentPresenter presenter, Context context) {
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public final void accept(Object o) throws Exception {
        // RxPermissions emits true only when every requested permission is granted.
        if ((Boolean) o) {
            com.yancy.gallerypick.config.GalleryPick.getInstance().setGalleryConfig(presenter.imagePicker);
            com.yancy.gallerypick.config.GalleryPick.getInstance().open((Activity) context);
        } else {
            ToastUtils.show("您取消授权无法使用此功能,请在设置-应用管理中开启此应用的授权");
        }
    }

}
