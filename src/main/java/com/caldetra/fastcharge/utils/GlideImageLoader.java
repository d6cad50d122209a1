/*
 * Adapts Glide to the gallery picker's ImageLoader interface, loading each image path straight
 * into the picker's view.
 */
package com.caldetra.fastcharge.utils;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
        // Glide.with(context) ties the request to that context's lifecycle and sizes the image to
        // the target view.
        Glide.with(context).load(path).into(galleryImageView);
    }

    public void clearMemoryCache() {

    }

}
