package com.caldetra.fastcharge.wxapi;

import android.app.Activity;

import com.caldetra.fastcharge.base.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * 微信 SDK 回调页（包名约定 wxapi.WXEntryActivity）。这里只有提现页用到的授权请求，
 * 微信登录与回调由登录流程补全。
 */
public class WXEntryActivity extends Activity {

    /**
     * 提现到微信但尚未绑定微信时调用：向微信请求授权，微信的应答回到本页。
     */
    public static void requestWxAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "withdraw";
        MyApplication.getWxApi().sendReq(req);
    }
}
