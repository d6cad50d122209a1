/*
 * Describes a trader account: phone, identity code, WeChat and Alipay binding flags, a service
 * phone, the wallet, the related agent and app version info. Every value sits under getData() in
 * nested read-only beans, and each bean is null if its object is missing.
 */
package com.caldetra.fastcharge.bean;

/**
 * 商户端账号信息
 */
public class TraderInfoBean {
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
        private String phone;
        private int identity;
        /**
         * is_bind_wx and is_bind_alipay are ints, not booleans; nothing here converts them, so
         * callers compare the raw value.
         */
        private int is_bind_wx;
        private int is_bind_alipay;
        private String service_phone;
        private WalletBean wallet;
        private RelatedAgentBean related_agent;
        private VersionBean version;

        public String getPhone() {
            return phone;
        }

        public int getIdentity() {
            return identity;
        }

        public int getIs_bind_wx() {
            return is_bind_wx;
        }

        public int getIs_bind_alipay() {
            return is_bind_alipay;
        }

        public String getService_phone() {
            return service_phone;
        }

        public WalletBean getWallet() {
            return wallet;
        }

        public RelatedAgentBean getRelated_agent() {
            return related_agent;
        }

        public VersionBean getVersion() {
            return version;
        }

        /**
         * money_balance and money_total are separate doubles; neither is derived from the other
         * here.
         */
        public static class WalletBean {
            private double money_balance;
            private double money_total;

            public double getMoney_balance() {
                return money_balance;
            }

            public double getMoney_total() {
                return money_total;
            }
        }

        public static class RelatedAgentBean {
            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }

        /**
         * android_version_no is numeric, so versions compare in plain int order (12 > 9);
         * comparing android_version_name as text would put "9" after "12".
         */
        public static class VersionBean {
            private int android_version_no;
            private String android_version_name;
            private String android_apk_url;

            public int getAndroid_version_no() {
                return android_version_no;
            }

            public String getAndroid_version_name() {
                return android_version_name;
            }

            public String getAndroid_apk_url() {
                return android_apk_url;
            }
        }
    }
}
