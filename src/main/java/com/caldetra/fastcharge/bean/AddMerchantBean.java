/*
 * Response wrapper: getMessage gives the server's text, and the nested DataBean holds the single
 * id, read as getData().getId().
 */
package com.caldetra.fastcharge.bean;

/**
 * 添加商户结果（新商户 id）
 */
public class AddMerchantBean {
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
        private int id;

        public int getId() {
            return id;
        }
    }
}
