/*
 * Gives the device number found for a scanned code as data.device_sn; when data is missing
 * getData() is null, so check it first.
 */
package com.caldetra.fastcharge.bean;

/**
 * 商户端扫码识别的设备编号
 */
public class TraderScanBean {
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
        private String device_sn;

        public String getDevice_sn() {
            return device_sn;
        }
    }
}
