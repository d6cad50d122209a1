/*
 * Receives the combined runtime-permission result for the presenter's image picking: if permission
 * was granted, it opens the gallery using the presenter's imagePicker config; if not, it shows a
 * toast that points the user to the app's settings.
 */
package com.caldetra.fastcharge.home.myMerchan.addMerchant.model;

import io.reactivex.functions.Consumer;

import android.app.Activity;
import android.content.Context;

import com.caldetra.fastcharge.utils.ToastUtils;

final class MerchantPermissionCallback implements Consumer {
    final AddMerchantModelImpl presenter;
    final Context context;

    MerchantPermissionCallback(AddMerchantModelImpl presenter, Context context) {
        this.presenter = presenter;
        this.context = context;

    }

    @Override
    public final void accept(Object granted) throws Exception {
        // The value arrives as an Object and is unboxed as Boolean; it is true only when all
        // requested permissions were granted.
        if((Boolean) granted){
            com.yancy.gallerypick.config.GalleryPick.getInstance().setGalleryConfig(presenter.imagePicker);
            com.yancy.gallerypick.config.GalleryPick.getInstance().open((Activity) context);
        }else {
            ToastUtils.show("您取消授权无法使用此功能,请在设置-应用管理中开启此应用的授权");
        }
    }

}
