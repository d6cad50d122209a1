/*
 * Only message can be read back out; an absent message returns null.
 */
package com.caldetra.fastcharge.bean;

/**
 * 通用返回结果：只有状态码和提示信息
 */
public class ResultBean {
    private int code;
    private String message;

    public String getMessage() {
        return message;
    }
}
