/*
 * Wraps an HTML fragment in a page whose viewport is the device width and whose images shrink to
 * fit that width.
 */
package com.caldetra.fastcharge.utils;

/**
 * 名称：StringUtils
 * 简介：字符串处理
 */
public class StringUtils {

    /**
     * 富文本图片自适应屏幕宽度，供 WebView.loadDataWithBaseURL 使用
     */
    public static String webPictureAdaptiveShow(String content) {
        // content is inserted unchanged, so it must already be HTML.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">"
                + "<style>img{max-width:100%;height:auto;}</style></head><body>"
                + content + "</body></html>";
    }
}
