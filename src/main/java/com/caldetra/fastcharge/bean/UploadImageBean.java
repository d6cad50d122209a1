/*
 * The uploaded paths sit two levels deep: getData() gives a DataBeanX, whose own getData() returns
 * the list of DataBean entries, each with one path; a missing level yields null at that step.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 图片上传结果
 */
public class UploadImageBean {
    private int code;
    private String message;
    private DataBeanX data;

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String path;

            public String getPath() {
                return path;
            }
        }
    }
}
