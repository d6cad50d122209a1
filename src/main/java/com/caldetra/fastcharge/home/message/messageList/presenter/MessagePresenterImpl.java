/*
 * Forwards each presenter call, with its arguments unchanged, to a single remote list model. It
 * keeps no state beyond that model and does no checking of its own.
 */
package com.caldetra.fastcharge.home.message.messageList.presenter;

import android.content.Context;

import com.caldetra.fastcharge.home.message.messageList.model.MessageListModel;
import com.caldetra.fastcharge.home.message.messageList.model.MessageListRemoteModel;

public final class MessagePresenterImpl implements MessagePresenter {
    /**
     * Each presenter instance owns its own model, so the activity and each fragment talk to
     * separate model objects.
     */
    private MessageListModel model = new MessageListRemoteModel();

    @Override
    public final void loadMessages(Context context, String state) {
        model.loadMessageList(context, state);
    }

    @Override
    public final void loadNextPage(String nextPageUrl, String state) {
        model.loadMoreMessages(nextPageUrl, state);
    }

    @Override
    public final void markMessageRead(Context context, int id, String
            state) {
        model.markMessageRead(context, id, state);
    }

    @Override
    public final void markAllRead(Context context) {
        model.markAllRead(context);
    }
}
