/*
 * Holds one page of shop rows, each with id, cover, name and address, plus a paging link. Its
 * DataBean and PageBean are nested types of their own, so rows from MessagBean or ShareBean can't
 * be assigned to them, even though PageBean has the same shape.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 商户端-我的店铺
 */
public class MyShopBean {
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
        private String cover;
        private String name;
        private String address;

        public int getId() {
            return id;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class PageBean {
        private String next_page_url;

        public String getNext_page_url() {
            return next_page_url;
        }
    }
}
