/*
 * Builds WeChat share requests and sends them through the application's shared API object. Each
 * method wraps its content in a media message with thumbnail bytes. Each stamps the request with
 * the current time as its transaction id and targets a chat session.
 */
package com.caldetra.fastcharge.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldetra.fastcharge.R;
import com.caldetra.fastcharge.base.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class WxUtils {

    /**
     * 1.将网页分享到微信
     */
    public static void wxUrlShare(Context context, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "快充吧";
        msg.description = "快来下载快充吧";
        // The thumbnail is always the app's own drawable, whatever page is shared.
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_about);
        msg.thumbData = ImageDispose.Bitmap2Bytes(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        MyApplication.getWxApi().sendReq(req);
    }

    /**
     * 2.分享图片到微信
     */
    public static void wxPictureShare(Bitmap bitmap) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail bytes come from a scaled-down copy of the shared bitmap.
        float scale = Math.min(1f, 80f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        // Math.max keeps each side at least one pixel; at scale 0.05 a height of 4 rounds to 0 and
        // becomes 1.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        msg.thumbData = ImageDispose.Bitmap2Bytes(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        MyApplication.getWxApi().sendReq(req);
    }

}
