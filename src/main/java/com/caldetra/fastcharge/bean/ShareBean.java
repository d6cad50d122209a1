/*
 * Holds one page of share materials, each a text content with an img string, plus a paging link.
 * DataBean and PageBean are separate nested types, so they can't be swapped with the same-named
 * classes in other beans.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 分享素材
 */
public class ShareBean {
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
        private String content;
        private String img;

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }
    }

    public static class PageBean {
        private String next_page_url;

        public String getNext_page_url() {
            return next_page_url;
        }
    }
}
