/*
 * Carries one message's title, creation time and content inside a code/message envelope; data is
 * null when the response has no data object, so check getData() before reading it.
 */
package com.caldetra.fastcharge.bean;

/**
 * 消息详情
 */
public class MessagDetailsBean {
    private int code;
    private String message;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String created_at;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }
    }
}
