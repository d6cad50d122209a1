/*
 * Describes one shop in detail: cover, opening hours, category, location, the terms of the linked
 * trading account, device counts, per-device rent numbers and a price list. Every value sits in a
 * nested read-only bean reached from getData(). A nested object missing from the response stays
 * null, so each level must be checked before calling into the next.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 商户（店铺）详情
 */
public class MyStatisticsDetailsBean {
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
        private String cover;
        private String name;
        /**
         * business_begin and business_end are kept as the raw strings received; nothing here
         * parses them or checks their range.
         */
        private String business_begin;
        private String business_end;
        private int cate_id;
        private String cate_name;
        /**
         * gps_lat and gps_lng default to 0.0 when absent, and 0.0 is a real coordinate, so a 0.0
         * pair can't be told apart from a missing one by value alone.
         */
        private double gps_lat;
        private double gps_lng;
        private String gps_address;
        private String address;
        private TradeInfoBean trade_info;
        private StatisticDeviceCountBean statistic_device_count;
        private StatisticDeviceListBean statistic_device_list;
        private MealBean meal;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getBusiness_begin() {
            return business_begin;
        }

        public String getBusiness_end() {
            return business_end;
        }

        public int getCate_id() {
            return cate_id;
        }

        public String getCate_name() {
            return cate_name;
        }

        public double getGps_lat() {
            return gps_lat;
        }

        public double getGps_lng() {
            return gps_lng;
        }

        public String getGps_address() {
            return gps_address;
        }

        public String getAddress() {
            return address;
        }

        public TradeInfoBean getTrade_info() {
            return trade_info;
        }

        public StatisticDeviceCountBean getStatistic_device_count() {
            return statistic_device_count;
        }

        public StatisticDeviceListBean getStatistic_device_list() {
            return statistic_device_list;
        }

        public MealBean getMeal() {
            return meal;
        }

        /**
         * Terms of the account tied to this shop; profit_rate, profit_type, power_view_order and
         * withdraw_fee are raw ints that nothing here interprets.
         */
        public static class TradeInfoBean {
            private String name;
            private String phone;
            /**
             * Here profit_rate is an int, while MyStatisticsListBean.DataBean.TradeInfoBean holds
             * it as a String, so moving a value between the two needs a conversion.
             */
            private int profit_rate;
            private int profit_type;
            private int power_view_order;
            private int withdraw_fee;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public int getProfit_rate() {
                return profit_rate;
            }

            public int getProfit_type() {
                return profit_type;
            }

            public int getPower_view_order() {
                return power_view_order;
            }

            public int getWithdraw_fee() {
                return withdraw_fee;
            }
        }

        public static class StatisticDeviceCountBean {
            private int count_total;

            public int getCount_total() {
                return count_total;
            }
        }

        /**
         * Per-device rows under line, each pairing a device sn with its rent_num count; line is
         * null, not an empty list, when the key is absent.
         */
        public static class StatisticDeviceListBean {
            private List<LineBean> line;

            public List<LineBean> getLine() {
                return line;
            }

            public static class LineBean {
                private String sn;
                private int rent_num;

                public String getSn() {
                    return sn;
                }

                public int getRent_num() {
                    return rent_num;
                }
            }
        }

        public static class MealBean {
            private List<LineBean> line;

            public List<LineBean> getLine() {
                return line;
            }

            /**
             * Price-list row: length and price stay strings exactly as received, so any arithmetic
             * needs parsing first; state is an int code not interpreted here.
             */
            public static class LineBean {
                private String length;
                private String price;
                private int state;

                public String getLength() {
                    return length;
                }

                public String getPrice() {
                    return price;
                }

                public int getState() {
                    return state;
                }
            }
        }
    }
}
