// Stands in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing.activity); the camera is played through scan(String).
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The scanner screen, inflated from the layout given under CodeUtils.LAYOUT_ID. There is no camera:
 * a test (or whoever plays the camera) finds this fragment in its activity and calls
 * {@link #scan(String)} with the text the QR code holds, or null for a code that cannot be read;
 * the AnalyzeCallback then hears onAnalyzeSuccess(frame, text) or onAnalyzeFailed().
 */
public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** What the camera reads: the code's text, or null when the frame holds no readable code. */
    public void scan(String text) {
        if (text != null) {
            analyzeCallback.onAnalyzeSuccess(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), text);
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
