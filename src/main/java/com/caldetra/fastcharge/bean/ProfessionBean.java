/*
 * Lists industry types as id and name pairs inside a code/message envelope; data is null when the
 * response has no list, so check it before iterating.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 行业类型
 */
public class ProfessionBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
