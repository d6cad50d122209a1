/*
 * Declares the message list calls: loading a list by state, loading a further page by URL, and
 * marking all messages or one message read.
 */
package com.caldetra.fastcharge.home.message.messageList.model;

import android.content.Context;

/**
 * 消息列表相关接口
 */
public interface MessageListModel {
    void loadMessageList(Context mContext, String state);

    void loadMoreMessages(String url, String state);

    void markAllRead(Context mContext);

    void markMessageRead(Context mContext, int id, String state);
}
