/*
 * Combines a page of shops with a summary: data holds the shop_list rows and one SituationBean
 * with totals and the above and below average split, and page gives the next-page link. The
 * summary and the rows are separate objects, and nothing here derives one from the other.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 统计-商户收益列表及概况
 */
public class StatisticsListBean {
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
        private List<ShopListBean> shop_list;
        private SituationBean situation;

        public List<ShopListBean> getShop_list() {
            return shop_list;
        }

        public SituationBean getSituation() {
            return situation;
        }

        public static class ShopListBean {
            private int id;
            private String cover;
            private String name;
            private String address;
            private double revenue;
            /**
             * is_above_average is an int read from the response; it is not compared against
             * SituationBean.revenue_average here.
             */
            private int is_above_average;
            private StatisticDeviceCountBean statistic_device_count;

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

            public int getIs_above_average() {
                return is_above_average;
            }

            public StatisticDeviceCountBean getStatistic_device_count() {
                return statistic_device_count;
            }

            /**
             * Same shape as the StatisticDeviceCountBean in MyStatisticsListBean but a distinct
             * type, so an object of one can't be passed where the other is expected.
             */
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
        }

        public static class SituationBean {
            /**
             * These counts are independent fields, and nothing here checks that
             * count_above_average_shop plus count_below_average_shop equals count_total_shop; a
             * response with 10, 4 and 5 loads without error.
             */
            private int count_total_shop;
            private double revenue_total;
            /**
             * revenue_average arrives as a field and is not recomputed from revenue_total /
             * count_total_shop, so a zero shop count causes no division here.
             */
            private double revenue_average;
            private int count_above_average_shop;
            private int count_below_average_shop;

            public int getCount_total_shop() {
                return count_total_shop;
            }

            public double getRevenue_total() {
                return revenue_total;
            }

            public double getRevenue_average() {
                return revenue_average;
            }

            public int getCount_above_average_shop() {
                return count_above_average_shop;
            }

            public int getCount_below_average_shop() {
                return count_below_average_shop;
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
