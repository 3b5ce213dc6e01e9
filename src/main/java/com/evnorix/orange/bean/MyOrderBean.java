/*
 * Models order data in three levels. A page holds int counters and a list of DataBeanX orders,
 * each order holds its own list of DataBean items, and each item may carry a MoreInfoBean with
 * expert details. Because DataBeanX stands alone as a whole order, one class serves both a list
 * row and a single order. All members are plain getters and setters: Strings and lists stay null
 * and ints stay 0 until set.
 */
package com.evnorix.orange.bean;

import java.util.List;

/**
 * 我的订单分页（API_OrderList）；DataBeanX 也是订单详情（API_OrderDetail）。
 */
public class MyOrderBean {
    private int current_page;
    private int last_page;
    /**
     * Null until set, so callers must tell an unset list apart from an empty one.
     */
    private List<DataBeanX> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * 一个订单。
     */
    public static class DataBeanX {
        /**
         * The order's own id; each item in data carries an order_id field of its own.
         */
        private String order_id;
        /**
         * Compare as text, e.g. "1".equals(getStatus()). A null status matches none of the three
         * codes.
         */
        private String status;  // 1 待付款 / 2 已完成 / 3 已关闭
        private String status_name;
        /**
         * Both amounts are text, so a sum or comparison needs a parse, e.g. new
         * BigDecimal(getOrder_amount()). That constructor throws on null or on a non-numeric
         * value.
         */
        private String total_amount;
        private String order_amount;
        private String pay_time;
        private String pay_type_name;
        private String cancel_time;
        private String create_time;
        /**
         * The items of this order. Because of the shared name data, getData() returns orders on
         * MyOrderBean but items on DataBeanX.
         */
        private List<DataBean> data;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getPay_type_name() {
            return pay_type_name;
        }

        public void setPay_type_name(String pay_type_name) {
            this.pay_type_name = pay_type_name;
        }

        public String getCancel_time() {
            return cancel_time;
        }

        public void setCancel_time(String cancel_time) {
            this.cancel_time = cancel_time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * 订单中的商品。
         */
        public static class DataBean {
            /**
             * Named DataBean, like the page entries of MessageBean and ProblemBean. Refer to it as
             * MyOrderBean.DataBeanX.DataBean when more than one is imported.
             */
            private String order_id;
            private String title;
            private String logo;
            /**
             * A per-item price kept as text, separate from the order-level amounts. Nothing here
             * adds item prices up to a total.
             */
            private String price;
            /**
             * Null when unset, so check getMore_info() != null before reading the expert fields.
             */
            private MoreInfoBean more_info;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public MoreInfoBean getMore_info() {
                return more_info;
            }

            public void setMore_info(MoreInfoBean more_info) {
                this.more_info = more_info;
            }

            /**
             * Holds the expert title, description and logo for one item, with no logic.
             */
            public static class MoreInfoBean {
                private String expert_title;
                private String expert_description;
                private String expert_logo;

                public String getExpert_title() {
                    return expert_title;
                }

                public void setExpert_title(String expert_title) {
                    this.expert_title = expert_title;
                }

                public String getExpert_description() {
                    return expert_description;
                }

                public void setExpert_description(String expert_description) {
                    this.expert_description = expert_description;
                }

                public String getExpert_logo() {
                    return expert_logo;
                }

                public void setExpert_logo(String expert_logo) {
                    this.expert_logo = expert_logo;
                }
            }
        }
    }
}
