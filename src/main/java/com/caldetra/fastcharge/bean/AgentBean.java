/*
 * Page of sub-agents. Each DataBean gives an agent's id, name, phone, the count of its own
 * sub-agents and of its shops, plus per-device-type statistics, and PageBean adds the total count
 * and the next page URL. The nested classes mirror the nesting of the response objects, so any
 * change in the response shape needs a matching class here.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 下级代理商列表
 */
public class AgentBean {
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
        private String name;
        private String phone;
        /**
         * children_count and shop_count are ints, so they default to 0 if the key is absent.
         */
        private int children_count;
        private int shop_count;
        private List<StatisticDeviceCompleteSetBean> statistic_device_complete_set;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getChildren_count() {
            return children_count;
        }

        public int getShop_count() {
            return shop_count;
        }

        public List<StatisticDeviceCompleteSetBean> getStatistic_device_complete_set() {
            return statistic_device_complete_set;
        }

        /**
         * Statistics for one device type for this agent. count, count_spread and count_bao are
         * separate ints and nothing here relates them; for example, count is not computed from the
         * other two.
         */
        public static class StatisticDeviceCompleteSetBean {
            private String kind;
            private String type;
            private int count;
            private int count_spread;
            private int count_bao;

            public String getKind() {
                return kind;
            }

            public String getType() {
                return type;
            }

            public int getCount() {
                return count;
            }

            public int getCount_spread() {
                return count_spread;
            }

            public int getCount_bao() {
                return count_bao;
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
