/*
 * Page of fault reports. Each DataBean row is one report with its id, reason, created_at, the
 * device (sn, type, kind) and the linked order with its refund fields, and PageBean adds the total
 * count and the next page URL. FaultEquipmentDetailsBean has its own DeviceBean and OrderBean with
 * extra fields, so changing one pair leaves the other untouched.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 故障设备列表
 */
public class FaultEquipmentBean {
    private int code;
    private String message;
    private List<DataBean> data;
    private PageBean page;

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public PageBean getPage() {
        return page;
    }

    public static class DataBean {
        private int id;
        private String reason;
        /**
         * created_at is a String, stored exactly as received, with no date parsing.
         */
        private String created_at;
        private DeviceBean device;
        private OrderBean order;

        public int getId() {
            return id;
        }

        public String getReason() {
            return reason;
        }

        public String getCreated_at() {
            return created_at;
        }

        public DeviceBean getDevice() {
            return device;
        }

        public OrderBean getOrder() {
            return order;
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
         * order_id and refund_id are ints, so absent keys read as 0. refund_state and is_can_agree
         * are also plain ints, and any meaning of their values is decided by the code that reads
         * them, not here.
         */
        public static class OrderBean {
            private int order_id;
            private String order_sn;
            private int refund_id;
            private int refund_state;
            private int is_can_agree;

            public int getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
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
    }

    public static class PageBean {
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
