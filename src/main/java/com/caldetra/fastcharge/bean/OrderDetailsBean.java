/*
 * Describes a single order: its number and state, refund flags, the device used, payment details,
 * the shop where it was rented and how the income was split. getData() leads to DataBean, and any
 * of its four nested beans may be null if the response left it out.
 */
package com.caldetra.fastcharge.bean;

/**
 * 订单详情
 */
public class OrderDetailsBean {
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
        private String sn;
        /**
         * state, is_can_refund and is_refund are raw int codes; nothing here maps them to labels,
         * and an absent key reads as 0, which a caller can't tell from a 0 that was sent.
         */
        private int state;
        private String meal_mode;
        private int is_can_refund;
        private int is_refund;
        private DeviceBean device;
        private PaymentInfoBean payment_info;
        private ShopRantBean shop_rant;
        private ProfitBean profit;

        public String getSn() {
            return sn;
        }

        public int getState() {
            return state;
        }

        public String getMeal_mode() {
            return meal_mode;
        }

        public int getIs_can_refund() {
            return is_can_refund;
        }

        public int getIs_refund() {
            return is_refund;
        }

        public DeviceBean getDevice() {
            return device;
        }

        public PaymentInfoBean getPayment_info() {
            return payment_info;
        }

        public ShopRantBean getShop_rant() {
            return shop_rant;
        }

        public ProfitBean getProfit() {
            return profit;
        }

        /**
         * Device used by the order; its sn is a separate field from the order's own sn on
         * DataBean.
         */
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

        public static class PaymentInfoBean {
            private String paid_at;
            private int pay_type;
            private double settlement_money;

            public String getPaid_at() {
                return paid_at;
            }

            public int getPay_type() {
                return pay_type;
            }

            public double getSettlement_money() {
                return settlement_money;
            }
        }

        public static class ShopRantBean {
            private String name;
            private String rent_address;

            public String getName() {
                return name;
            }

            public String getRent_address() {
                return rent_address;
            }
        }

        /**
         * Income split for this order: self is a plain double, while the staff, trader and agent
         * shares each sit in their own one-field bean, so reading them takes an extra null check
         * per party.
         */
        public static class ProfitBean {
            private double self;
            private StaffBean staff;
            private TraderBean trader;
            private AgentBean agent;

            public double getSelf() {
                return self;
            }

            public StaffBean getStaff() {
                return staff;
            }

            public TraderBean getTrader() {
                return trader;
            }

            public AgentBean getAgent() {
                return agent;
            }

            /**
             * StaffBean, TraderBean and AgentBean each hold one money field but are separate
             * types, so one can't stand in for another.
             */
            public static class StaffBean {
                private double money;

                public double getMoney() {
                    return money;
                }
            }

            public static class TraderBean {
                private double money;

                public double getMoney() {
                    return money;
                }
            }

            public static class AgentBean {
                private double money;

                public double getMoney() {
                    return money;
                }
            }
        }
    }
}
