/*
 * Holds the server's withdrawal-configuration reply: a status code, a message, and a nested
 * DataBean with the withdrawable amount, the minimum per withdrawal, the frozen amount, the fee
 * and the frozen-rule text.
 */
package com.caldetra.fastcharge.bean;

/**
 * 提现配置
 */
public class WithdrawsConfigBean {
    /**
     * Has no getter, so outside code can read only message and data.
     */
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
        private double money_can_withdraw;
        private double single_least;
        private double frozen_money;
        private double withdraw_fee;
        private String frozen_rule_detail;

        public double getMoney_can_withdraw() {
            return money_can_withdraw;
        }

        public double getSingle_least() {
            return single_least;
        }

        public double getFrozen_money() {
            return frozen_money;
        }

        public double getWithdraw_fee() {
            return withdraw_fee;
        }

        public String getFrozen_rule_detail() {
            return frozen_rule_detail;
        }
    }
}
