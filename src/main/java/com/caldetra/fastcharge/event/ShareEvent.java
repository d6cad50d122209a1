/*
 * Carries a page of share material or a bare status code. shareBean stays null unless the
 * two-argument constructor is used.
 */
package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.ShareBean;

/**
 * 分享素材
 * 0：第一页，100：加载更多成功，其余为请求状态码
 */
public final class ShareEvent {

    public int code;
    public ShareBean shareBean;

    public ShareEvent(int code) {
        this.code = code;
    }

    public ShareEvent(int code, ShareBean shareBean) {
        this.code = code;
        this.shareBean = shareBean;
    }
}
