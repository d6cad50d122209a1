/*
 * Declares the single call that starts loading one message's details by id.
 */
package com.caldetra.fastcharge.home.message.messageDetails.model;

import android.content.Context;

/**
 * 消息详情相关接口
 */
public interface MessageDetailsModel {
    void loadMessageDetails(Context mContext, String id);
}
