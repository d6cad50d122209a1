/*
 * Declares the presenter call that asks for one message's details by id.
 */
package com.caldetra.fastcharge.home.message.messageDetails.presenter;

import android.content.Context;

/**
 * 消息详情相关接口
 */
public interface MessageDetailsPresenter {
    void loadMessageDetails(Context mContext, String id);
}
