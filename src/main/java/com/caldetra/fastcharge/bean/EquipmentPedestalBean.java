/*
 * Page of pedestal devices, with one DataBean per device holding its id, sn, shop_id, shop_name,
 * and the agent's name and phone, plus PageBean's next page URL. The row shape extends
 * EquipmentLineBean's with agent_name and agent_phone, but the classes are separate, so a change
 * to one does not reach the other.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 充电座列表
 */
public class EquipmentPedestalBean {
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
        private int shop_id;
        private String shop_name;
        private String agent_name;
        /**
         * agent_phone is a String, so leading zeros or a plus sign are kept as sent.
         */
        private String agent_phone;

        public int getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public int getShop_id() {
            return shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getAgent_phone() {
            return agent_phone;
        }
    }

    public static class PageBean {
        private String next_page_url;

        public String getNext_page_url() {
            return next_page_url;
        }
    }
}
