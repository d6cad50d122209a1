/*
 * Holds one page of shops, each with revenue, device counts split into line and bao, and trading
 * terms, plus a paging link. Rows are read-only. The nested types are distinct from the same-named
 * ones in StatisticsListBean, even where their shapes match.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 我的商户列表
 */
public class MyStatisticsListBean {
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
        /**
         * revenue is a double, so summing rows can show binary rounding: 0.1 + 0.2 yields
         * 0.30000000000000004, so format the result before display.
         */
        private double revenue;
        private StatisticDeviceCountBean statistic_device_count;
        private TradeInfoBean trade_info;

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

        public double getRevenue() {
            return revenue;
        }

        public StatisticDeviceCountBean getStatistic_device_count() {
            return statistic_device_count;
        }

        public TradeInfoBean getTrade_info() {
            return trade_info;
        }

        public static class StatisticDeviceCountBean {
            private CountKindBean count_kind;

            public CountKindBean getCount_kind() {
                return count_kind;
            }

            public static class CountKindBean {
                private int line;
                private int bao;

                public int getLine() {
                    return line;
                }

                public int getBao() {
                    return bao;
                }
            }
        }

        public static class TradeInfoBean {
            /**
             * Kept as a String, so any calculation must parse it first and handle a null or
             * non-numeric value.
             */
            private String profit_rate;
            private int profit_type;

            public String getProfit_rate() {
                return profit_rate;
            }

            public int getProfit_type() {
                return profit_type;
            }
        }
    }

    public static class PageBean {
        private String next_page_url;

        public String getNext_page_url() {
            return next_page_url;
        }
    }
}
