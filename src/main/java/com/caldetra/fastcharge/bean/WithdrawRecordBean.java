/*
 * Holds one page of withdrawal records with a money_withdraw total, plus paging made up of a total
 * count and a next-page link. Each ListBean row has a record number, a creation time, the applied
 * amount, a fee and a state code.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawRecordBean {
    private int code;
    private String message;
    private DataBean data;
    private PageBean page;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public static class DataBean {
        /**
         * Arrives as its own value; nothing here sums the rows' money_apply into it.
         */
        private double money_withdraw;
        private List<ListBean> list;

        public double getMoney_withdraw() {
            return money_withdraw;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String sn;
            private String created_at;
            /**
             * money_apply and fee are separate doubles and no net amount is computed here;
             * subtracting doubles can leave rounding, e.g. 0.3 - 0.1 gives 0.19999999999999998.
             */
            private double money_apply;
            private double fee;
            private int state;

            public String getSn() {
                return sn;
            }

            public String getCreated_at() {
                return created_at;
            }

            public double getMoney_apply() {
                return money_apply;
            }

            public double getFee() {
                return fee;
            }

            public int getState() {
                return state;
            }
        }
    }

    public static class PageBean {
        private int total_count;
        private String next_page_url;

        public int getTotal_count() {
            return total_count;
        }

        public String getNext_page_url() {
            return next_page_url;
        }
    }
}
