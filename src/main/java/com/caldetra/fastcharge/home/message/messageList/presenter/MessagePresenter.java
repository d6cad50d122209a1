/*
 * Operations the message screens call: first-page load, next-page load, and marking one or all
 * messages read.
 */
package com.caldetra.fastcharge.home.message.messageList.presenter;

import android.content.Context;

public interface MessagePresenter {
    void loadMessages(Context context, String state);

    void loadNextPage(String nextPageUrl, String state);

    void markMessageRead(Context context, int id, String state);

    void markAllRead(Context context);
}
