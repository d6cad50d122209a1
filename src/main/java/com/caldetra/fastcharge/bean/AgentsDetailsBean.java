/*
 * Detail of a single sub-agent: id, name, phone, frozen_money, withdraw_fee, the power_ad and
 * power_meal ints, and a list of per-device-type profit rates. withdraw_fee is a double while
 * frozen_money is an int, so fractional fees survive parsing but frozen money holds whole numbers
 * only.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 下级代理商详情
 */
public class AgentsDetailsBean {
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
        private int id;
        private String name;
        private String phone;
        private int frozen_money;
        private double withdraw_fee;
        private int power_ad;
        private int power_meal;
        private List<ProfitRateBean> profit_rate;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getFrozen_money() {
            return frozen_money;
        }

        public double getWithdraw_fee() {
            return withdraw_fee;
        }

        public int getPower_ad() {
            return power_ad;
        }

        public int getPower_meal() {
            return power_meal;
        }

        public List<ProfitRateBean> getProfit_rate() {
            return profit_rate;
        }

        /**
         * Pairs a device type with an integer profit_rate. This is the same shape that
         * AddAgencyBean sends as type and rate, but under a different key name.
         */
        public static class ProfitRateBean {
            private String type;
            private int profit_rate;

            public String getType() {
                return type;
            }

            public int getProfit_rate() {
                return profit_rate;
            }
        }
    }
}
