/*
 * Holds one page of message items plus a paging link, all read through getters. setIs_read is the
 * only way to change a field after loading, so a screen can mark one item read in memory. A
 * missing list or page object leaves getData() or getPage() null, so callers check before use.
 */
package com.caldetra.fastcharge.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 消息列表（公告/系统消息）
 */
public class MessagBean {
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
        private String title;
        /**
         * "abstract" is a Java keyword, so Gson maps that JSON key onto abstractX; the annotation,
         * not the field name, fixes the key, so renaming the field keeps the mapping.
         */
        @SerializedName("abstract")
        private String abstractX;
        private String created_at;
        private int is_read;
        private int jump_type;
        private String jump_target;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAbstractX() {
            return abstractX;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getIs_read() {
            return is_read;
        }

        /**
         * Changes only this in-memory object; nothing here sends the new value anywhere.
         */
        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_target() {
            return jump_target;
        }
    }

    public static class PageBean {
        private String next_page_url;

        public String getNext_page_url() {
            return next_page_url;
        }
    }
}
