/*
 * Full fault report for one device. It holds the report's address, reason, description, time and
 * image list, plus the device, its order with money and refund fields, and the shop with its
 * trader contact and cate_name. Each nested object is its own static class, so the response nests
 * them as data.device, data.order and data.shop.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 故障设备详情
 */
public class FaultEquipmentDetailsBean {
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
        private String address;
        private String reason;
        private String description;
        private String created_at;
        /**
         * image holds only strings. It stays null when the key is missing, which is distinct from
         * an empty list, so both cases reach callers.
         */
        private List<String> image;
        private DeviceBean device;
        private OrderBean order;
        private ShopBean shop;

        public String getAddress() {
            return address;
        }

        public String getReason() {
            return reason;
        }

        public String getDescription() {
            return description;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<String> getImage() {
            return image;
        }

        public DeviceBean getDevice() {
            return device;
        }

        public OrderBean getOrder() {
            return order;
        }

        public ShopBean getShop() {
            return shop;
        }

        public static class DeviceBean {
            private String sn;
            private String type;
            private String kind;
            /**
             * repaired_num is an int that the list row's DeviceBean in FaultEquipmentBean lacks,
             * so only this detail response carries it.
             */
            private int repaired_num;

            public String getSn() {
                return sn;
            }

            public String getType() {
                return type;
            }

            public String getKind() {
                return kind;
            }

            public int getRepaired_num() {
                return repaired_num;
            }
        }

        public static class OrderBean {
            private int order_id;
            private String order_sn;
            /**
             * order_money is a double. A value like 12.5 parses exactly, but 0.1 is stored as a
             * binary approximation, so printing it raw after arithmetic can show extra digits.
             */
            private double order_money;
            private int refund_id;
            private int refund_state;
            private int is_can_agree;

            public int getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public double getOrder_money() {
                return order_money;
            }

            public int getRefund_id() {
                return refund_id;
            }

            public int getRefund_state() {
                return refund_state;
            }

            public int getIs_can_agree() {
                return is_can_agree;
            }
        }

        /**
         * The shop where the device sits, with shop name and address, the trader's name and phone,
         * and cate_name, all Strings copied as sent.
         */
        public static class ShopBean {
            private String shop_name;
            private String shop_address;
            private String trader_name;
            private String trader_phone;
            private String cate_name;

            public String getShop_name() {
                return shop_name;
            }

            public String getShop_address() {
                return shop_address;
            }

            public String getTrader_name() {
                return trader_name;
            }

            public String getTrader_phone() {
                return trader_phone;
            }

            public String getCate_name() {
                return cate_name;
            }
        }
    }
}
