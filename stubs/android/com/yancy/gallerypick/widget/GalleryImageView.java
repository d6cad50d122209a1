// Stands in for GalleryPick's GalleryImageView (com.yancy.gallerypick.widget).
package com.yancy.gallerypick.widget;

import android.content.Context;
import android.widget.ImageView;

public class GalleryImageView extends ImageView {

    public GalleryImageView(Context context) {
        super(context);
    }
}
