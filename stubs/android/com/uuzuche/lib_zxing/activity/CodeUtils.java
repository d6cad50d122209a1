// Stands in for lib_zxing's CodeUtils (com.uuzuche.lib_zxing.activity).
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public class CodeUtils {
    /** Argument of CaptureFragment: the layout its screen is inflated from. */
    public static final String LAYOUT_ID = "layout_id";

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
