/*
 * Page of order statistics for sub-agents. DataBean holds a total_count in statistic_data and a
 * list of agents, each with id, name, phone, count_order and kind/type pairs per device, and
 * PageBean gives only the next page URL. Unlike AgentBean, the total count sits inside data rather
 * than in page.
 */
package com.caldetra.fastcharge.bean;

import java.util.List;

/**
 * 下级代理商订单统计列表
 */
public class LoanSubordinateOrderBean {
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

        public static class StatisticDataBean {
            /**
             * total_count is a single int for the whole response, separate from list, whose size
             * reflects only the rows in this response.
             */
            private int total_count;

            public int getTotal_count() {
                return total_count;
            }
        }

        public static class ListBean {
            private int id;
            private String name;
            private String phone;
            private int count_order;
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

            public int getCount_order() {
                return count_order;
            }

            public List<StatisticDeviceCompleteSetBean> getStatistic_device_complete_set() {
                return statistic_device_complete_set;
            }

            /**
             * Unlike AgentBean's class of the same name, this one carries only kind and type, with
             * no counts.
             */
            public static class StatisticDeviceCompleteSetBean {
                private String kind;
                private String type;

                public String getKind() {
                    return kind;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }

    public static class PageBean {
        private String next_page_url;

        public String getNext_page_url() {
            return next_page_url;
        }
    }
}
