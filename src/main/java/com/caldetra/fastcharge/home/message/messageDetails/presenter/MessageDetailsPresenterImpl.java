/*
 * Forwards detail requests straight to a remote model created in the constructor; results come
 * back through the event bus, not through return values.
 */
package com.caldetra.fastcharge.home.message.messageDetails.presenter;

import android.content.Context;

import com.caldetra.fastcharge.home.message.messageDetails.model.MessageDetailsModel;
import com.caldetra.fastcharge.home.message.messageDetails.model.MessageDetailsRemoteModel;

/**
 * 消息详情相关接口实现类
 */
public final class MessageDetailsPresenterImpl implements MessageDetailsPresenter {

    private MessageDetailsModel model;

    public MessageDetailsPresenterImpl() {
        this.model = new MessageDetailsRemoteModel();
    }

    /**
     * 请求消息详情
     */
    @Override
    public final void loadMessageDetails(Context mContext, String id) {
        // The context is passed through for toasts and resource strings.
        model.loadMessageDetails(mContext, id);
    }
}
