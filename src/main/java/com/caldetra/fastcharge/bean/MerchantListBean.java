/*
 * Page of merchants under a sub-agent. DataBean pairs the merchant list with per-type device
 * counts, and PageBean adds total_count and the next page URL. Each ListBean merchant has a name,
 * a trade_info object holding a phone, and a list of its devices with sn, type and kind.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 下级代理商的商户列表
 */
public class MerchantListBean {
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
        private List<ListBean> list;
        private StatisticDeviceCountBean statistic_device_count;

        public List<ListBean> getList() {
            return list;
        }

        public StatisticDeviceCountBean getStatistic_device_count() {
            return statistic_device_count;
        }

        public static class ListBean {
            private String name;
            /**
             * The merchant's phone sits one level deeper than its name and is reached as
             * getTrade_info().getPhone(). trade_info is null if the response omits it, and that
             * chain would then throw a NullPointerException.
             */
            private TradeInfoBean trade_info;
            private List<DevicesBean> devices;

            public String getName() {
                return name;
            }

            public TradeInfoBean getTrade_info() {
                return trade_info;
            }

            public List<DevicesBean> getDevices() {
                return devices;
            }

            public static class TradeInfoBean {
                private String phone;

                public String getPhone() {
                    return phone;
                }
            }

            public static class DevicesBean {
                private String sn;
                private String type;
                private String kind;

                public String getSn() {
                    return sn;
                }

                public String getType() {
                    return type;
                }

                public String getKind() {
                    return kind;
                }
            }
        }

        /**
         * Same shape as CountTypeBean in EquipmentTitleBean, and as AllEarningsBean's without
         * rent_num, but it is a separate class, so one cannot stand in for the other in code.
         */
        public static class StatisticDeviceCountBean {
            private List<CountTypeBean> count_type;

            public List<CountTypeBean> getCount_type() {
                return count_type;
            }

            public static class CountTypeBean {
                private String name;
                private String kind;
                private int count;

                public String getName() {
                    return name;
                }

                public String getKind() {
                    return kind;
                }

                public int getCount() {
                    return count;
                }
            }
        }
    }

    public static class PageBean {
        /**
         * total_count lives in page here, as in AgentBean and FaultEquipmentBean, unlike
         * LoanSubordinateOrderBean, which keeps it under data.
         */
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
