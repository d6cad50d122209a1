/*
 * Total earnings statistics in three parts: device counts per type, revenue ratio per industry,
 * and a revenue trend over dates. Each part is a separate list inside DataBean, and any of them
 * stays null when the response leaves that key out.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 统计-总收益（设备数量、行业占比、收益趋势）
 */
public class AllEarningsBean {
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
        private StatisticDeviceCountBean statistic_device_count;
        private List<RevenueIndustryBean> revenue_industry;
        private List<RevenueTrendBean> revenue_trend;

        public StatisticDeviceCountBean getStatistic_device_count() {
            return statistic_device_count;
        }

        public List<RevenueIndustryBean> getRevenue_industry() {
            return revenue_industry;
        }

        public List<RevenueTrendBean> getRevenue_trend() {
            return revenue_trend;
        }

        public static class StatisticDeviceCountBean {
            private List<CountTypeBean> count_type;

            public List<CountTypeBean> getCount_type() {
                return count_type;
            }

            public static class CountTypeBean {
                private String name;
                private String kind;
                private int count;
                /**
                 * rent_num sits beside count for each device type, and both are ints that read as
                 * 0 when absent.
                 */
                private int rent_num;

                public String getName() {
                    return name;
                }

                public String getKind() {
                    return kind;
                }

                public int getCount() {
                    return count;
                }

                public int getRent_num() {
                    return rent_num;
                }
            }
        }

        public static class RevenueIndustryBean {
            private String name;
            /**
             * ratio_revenue is a float, so a ratio such as 0.25 and a percent such as 25 parse
             * alike; nothing here scales it, so the scale is whatever the response sends.
             */
            private float ratio_revenue;

            public String getName() {
                return name;
            }

            public float getRatio_revenue() {
                return ratio_revenue;
            }
        }

        public static class RevenueTrendBean {
            /**
             * date_time stays a String and is never parsed here, so its format is whatever the
             * response sends. money_sum is a float holding about seven significant decimal digits,
             * so a sum like 12345.67 keeps its cents, but larger totals may round.
             */
            private String date_time;
            private float money_sum;

            public String getDate_time() {
                return date_time;
            }

            public float getMoney_sum() {
                return money_sum;
            }
        }
    }
}
