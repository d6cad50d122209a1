package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.MessagDetailsBean;

/**
 * 消息详情
 */
public final class MessageDetailsEvent {

    public int flag;
    public MessagDetailsBean messagDetailsBean;

    /**
     * Always flag 0, the only flag the screen shows.
     */
    public MessageDetailsEvent(MessagDetailsBean messagDetailsBean) {
        this.flag = 0;
        this.messagDetailsBean = messagDetailsBean;
    }
}
