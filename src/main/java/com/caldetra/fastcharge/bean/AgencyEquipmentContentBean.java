/*
 * Page of devices that can be allotted or recalled, made of a list of DataBean rows plus a
 * PageBean with the next page's URL. The only setter in DataBean is for can_allot, so it is the
 * one row field that can change after parsing.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 可分配/回收的设备列表
 */
public class AgencyEquipmentContentBean {
    private int code;
    private String message;
    private List<DataBean> data;
    private PageBean page;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public static class DataBean {
        private int id;
        private String sn;
        private int can_allot;
        /**
         * shop_id is an int, so a missing value reads as 0.
         */
        private int shop_id;

        public int getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public int getCan_allot() {
            return can_allot;
        }

        public void setCan_allot(int can_allot) {
            this.can_allot = can_allot;
        }

        public int getShop_id() {
            return shop_id;
        }
    }

    public static class PageBean {
        private String next_page_url;

        public String getNext_page_url() {
            return next_page_url;
        }
    }
}
