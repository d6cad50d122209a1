package com.caldetra.fastcharge.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 名称：ImageDispose
 * 简介：图片处理
 */
public class ImageDispose {

    /**
     * Bitmap 转 PNG 字节
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
