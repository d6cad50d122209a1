// Stands in for PhotoView (com.github.chrisbanes.photoview.PhotoView): an ImageView, without pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }
}
