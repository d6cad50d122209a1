/*
 * Holds one page of orders with a statistic_data summary of profit and money, plus paging made up
 * of a total count and a next-page link. Each ListBean row mirrors part of
 * OrderDetailsBean.DataBean: number, state, refund flags, device, shop and payment. Its nested
 * types are its own and carry different fields, so a row can't be handed to code that expects the
 * detail bean.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 订单列表（本人/下级/筛选结果，今日/全部/租借中）
 */
public class TodaySubordinateOrderBean {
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
        private StatisticDataBean statistic_data;
        private List<ListBean> list;

        public StatisticDataBean getStatistic_data() {
            return statistic_data;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Two doubles passed through unchanged; nothing here sums the list rows into them, so they
         * need not match the rows on this page.
         */
        public static class StatisticDataBean {
            private double order_profit;
            private double order_money;

            public double getOrder_profit() {
                return order_profit;
            }

            public double getOrder_money() {
                return order_money;
            }
        }

        public static class ListBean {
            private int id;
            private String sn;
            private int state;
            private int is_can_refund;
            private int is_refund;
            /**
             * refund_state appears only in the list row; OrderDetailsBean.DataBean has
             * is_can_refund and is_refund but no refund_state.
             */
            private int refund_state;
            private String meal_mode;
            private DeviceBean device;
            private ProfitBean profit;
            private ShopRantBean shop_rant;
            private PaymentInfoBean payment_info;

            public int getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public int getState() {
                return state;
            }

            public int getIs_can_refund() {
                return is_can_refund;
            }

            public int getIs_refund() {
                return is_refund;
            }

            public int getRefund_state() {
                return refund_state;
            }

            public String getMeal_mode() {
                return meal_mode;
            }

            public DeviceBean getDevice() {
                return device;
            }

            public ProfitBean getProfit() {
                return profit;
            }

            public ShopRantBean getShop_rant() {
                return shop_rant;
            }

            public PaymentInfoBean getPayment_info() {
                return payment_info;
            }

            public static class DeviceBean {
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

            /**
             * Unlike the ProfitBean in OrderDetailsBean, this one has is_profited beside self and
             * carries no staff, trader or agent shares.
             */
            public static class ProfitBean {
                private int is_profited;
                private double self;

                public int getIs_profited() {
                    return is_profited;
                }

                public double getSelf() {
                    return self;
                }
            }

            /**
             * Only the shop name is carried; list rows have no rent_address, unlike the detail
             * bean.
             */
            public static class ShopRantBean {
                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * paid_at stays a raw string and settlement_money a double; a missing payment_info
             * makes getPayment_info() return null, so check it before reading either.
             */
            public static class PaymentInfoBean {
                private String paid_at;
                private double settlement_money;

                public String getPaid_at() {
                    return paid_at;
                }

                public double getSettlement_money() {
                    return settlement_money;
                }
            }
        }
    }

    public static class PageBean {
        /**
         * total_count defaults to 0 when absent, the same as a real zero.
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
