/*
 * Holds one page of messages: int page counters and a list of DataBean entries. Each entry holds
 * text fields plus an order_type and order_id pair that ties the message to an order.
 */
package com.evnorix.orange.bean;

import java.util.List;

/**
 * 消息分页（API_MessageList）。
 */
public class MessageBean {
    /**
     * Both counters default to 0 when never set, so an unfilled object reads as page 0 of 0.
     */
    private int current_page;
    private int last_page;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * 一条消息。
     */
    public static class DataBean {
        /**
         * Named DataBean, like the nested entries in ProblemBean and MyOrderBean.DataBeanX. Code
         * that imports more than one must qualify it, e.g. MessageBean.DataBean.
         */
        private String id;
        private String title;
        private String content;
        private String create_time;
        /**
         * A string code: "1".equals(getOrder_type()) picks out order messages, and null matches no
         * code.
         */
        private String order_type;  // 1 = 订单消息
        private String order_id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
