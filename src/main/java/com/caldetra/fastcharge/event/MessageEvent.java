package com.caldetra.fastcharge.event;

import com.caldetra.fastcharge.bean.MessagBean;

/**
 * 消息列表，state 为列表标签（公告/系统消息）
 * 0：第一页，100：加载更多成功，1：已读
 */
public final class MessageEvent {

    public int code;
    public String state;
    public MessagBean bean;
    /**
     * The message that code 1 marked read.
     */
    public int id;

    /**
     * Without a state no list takes the event, so state is "" rather than null.
     */
    public MessageEvent(int code) {
        this.code = code;
        this.state = "";
    }

    public MessageEvent(int code, String state) {
        this.code = code;
        this.state = state;
    }

    public MessageEvent(int code, String state, MessagBean bean) {
        this.code = code;
        this.state = state;
        this.bean = bean;
    }
}
