/*
 * Carries three rich-text strings in one DataBean, read through separate getters; each is returned
 * as received, and one missing from the response comes back null while the others still load.
 */
package com.caldetra.fastcharge.bean;

/**
 * 富文本设置（小程序介绍、故障说明、常见问题）
 */
public class RichTextBean {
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
        private String operation_content;
        private String break_explain;
        private String question;

        public String getOperation_content() {
            return operation_content;
        }

        public String getBreak_explain() {
            return break_explain;
        }

        public String getQuestion() {
            return question;
        }
    }
}
