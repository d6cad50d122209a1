/*
 * Response wrapper whose data is a plain list of type-name strings, read through getData alongside
 * getMessage.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 设备类型名称列表
 */
public class DeviceTypeListBean {
    private int code;
    private String message;
    private List<String> data;

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
