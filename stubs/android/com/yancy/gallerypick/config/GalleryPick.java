// Stands in for GalleryPick (com.yancy.gallerypick.config.GalleryPick); the device's user who picks a photo is played through GalleryPick.picked.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.util.Collections;

/**
 * open() stands for the gallery screen: the user either picks one photo or backs out. Which, is
 * set beforehand by a test (or whoever plays the user) in {@link #picked}: the path of the photo
 * file to pick, or null to back out. Each open() takes it and clears it. As with the library, the
 * callback hears onStart() at once, then, on the main thread, onSuccess([path]) or onCancel(), and
 * onFinish().
 */
public class GalleryPick {
    /** The photo file the user picks in the next open(); null: the user backs out. */
    public static String picked;

    private static final GalleryPick INSTANCE = new GalleryPick();
    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    public void open(Activity activity) {
        final IHandlerCallBack callBack = galleryConfig.iHandlerCallBack;
        final String path = picked;
        picked = null;
        callBack.onStart();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (path != null) {
                    callBack.onSuccess(Collections.singletonList(path));
                } else {
                    callBack.onCancel();
                }
                callBack.onFinish();
            }
        });
    }
}
