/*
 * Lets an activity's content draw under the status bar. On Lollipop and later the window draws the
 * bar background and lays out fullscreen and stable. It then either clears translucency and paints
 * the bar transparent or keeps the translucent scrim. Older versions only get the translucent
 * flag.
 */
package com.caldetra.fastcharge.utils.flyn;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 名称：Eyes
 * 简介：沉浸式状态栏，内容延伸到状态栏下
 */
public class Eyes {

    /**
     * @param hideStatusBarBackground true：状态栏完全透明
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            if (hideStatusBarBackground) {
                // FLAG_TRANSLUCENT_STATUS has to be off for setStatusBarColor to take effect.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
