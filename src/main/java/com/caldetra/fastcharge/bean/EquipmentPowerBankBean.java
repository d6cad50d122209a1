/*
 * Page of power banks. Each DataBean row has id, sn, a type string, rent_num and shop_id, and
 * PageBean gives the next page URL.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 充电宝列表
 */
public class EquipmentPowerBankBean {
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
        private String type;
        /**
         * rent_num and shop_id are ints, so a key the response leaves out reads as 0 rather than
         * null, and a shop_id of 0 cannot be told apart from a missing shop.
         */
        private int rent_num;
        private int shop_id;

        public int getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getType() {
            return type;
        }

        public int getRent_num() {
            return rent_num;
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
