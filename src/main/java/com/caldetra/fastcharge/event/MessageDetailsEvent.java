package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.MessagDetailsBean;

/**
 * 消息详情
 */
public final class MessageDetailsEvent {

    public int flag;
    public MessagDetailsBean messagDetailsBean;

    /**
     * Flag 0, the details to show.
     */
    public MessageDetailsEvent(MessagDetailsBean messagDetailsBean) {
        this.flag = 0;
        this.messagDetailsBean = messagDetailsBean;
    }

    /**
     * A failed load, flagged with its status (501 for no answer); it only ends the spinner.
     */
    public MessageDetailsEvent(int flag) {
        this.flag = flag;
    }
}
