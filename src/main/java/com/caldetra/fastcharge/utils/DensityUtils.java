/*
 * Converts dp to pixels with the screen density.
 */
package com.caldetra.fastcharge.utils;

import android.content.Context;

/**
 * 名称：DensityUtils
 * 简介：dp转px
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
        // 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
