/*
 * Holds one page of income-detail rows with an overall revenue total, plus paging made up of a
 * total count and a next-page link. Each ListBean row carries a type code, a profit amount and
 * four nested beans: withdrawer, shop, device and order. Any of those may be null, so each is
 * checked before use.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 收益明细
 */
public class ProfitDetailBean {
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
         * revenue_total is a value of its own; nothing here adds up list, so it need not equal the
         * sum of the rows on this page.
         */
        private double revenue_total;
        private List<ListBean> list;

        public double getRevenue_total() {
            return revenue_total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * type is a raw int code; nothing here maps it to a label or decides which nested
             * beans a row carries.
             */
            private int type;
            private double profit;
            private WithdrawerBean withdrawer;
            private ShopBean shop;
            private DeviceBean device;
            private OrderBean order;

            public int getType() {
                return type;
            }

            public double getProfit() {
                return profit;
            }

            public WithdrawerBean getWithdrawer() {
                return withdrawer;
            }

            public ShopBean getShop() {
                return shop;
            }

            public DeviceBean getDevice() {
                return device;
            }

            public OrderBean getOrder() {
                return order;
            }

            /**
             * Withdrawal details: role is an int code, withdraw_at a time string as received, and
             * withdraw_fee and withdraw_fee_rate are separate doubles; no link between fee and
             * rate is computed here.
             */
            public static class WithdrawerBean {
                private int role;
                private String name;
                private String withdraw_at;
                private double withdraw_fee;
                private double withdraw_fee_rate;

                public int getRole() {
                    return role;
                }

                public String getName() {
                    return name;
                }

                public String getWithdraw_at() {
                    return withdraw_at;
                }

                public double getWithdraw_fee() {
                    return withdraw_fee;
                }

                public double getWithdraw_fee_rate() {
                    return withdraw_fee_rate;
                }
            }

            public static class ShopBean {
                private String name;

                public String getName() {
                    return name;
                }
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
             * paid_at and finished_at are kept as raw strings, so comparing or sorting by them
             * needs parsing first.
             */
            public static class OrderBean {
                private String paid_at;
                private String finished_at;

                public String getPaid_at() {
                    return paid_at;
                }

                public String getFinished_at() {
                    return finished_at;
                }
            }
        }
    }

    public static class PageBean {
        /**
         * total_count reads 0 both when the server sends 0 and when the key is missing.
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
