/*
 * Header data for device categories: count_total plus one CountTypeBean per type, each with name,
 * kind and count.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 设备类别及数量
 */
public class EquipmentTitleBean {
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
        /**
         * count_total is read as sent, and nothing here checks that it equals the sum of the
         * count_type counts, so a screen showing both could show 10 against 4 plus 5.
         */
        private int count_total;
        private List<CountTypeBean> count_type;

        public int getCount_total() {
            return count_total;
        }

        public List<CountTypeBean> getCount_type() {
            return count_type;
        }

        public static class CountTypeBean {
            private String name;
            private String kind;
            private int count;

            public String getName() {
                return name;
            }

            public String getKind() {
                return kind;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
