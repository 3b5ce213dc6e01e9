/*
 * Wraps only the order_id returned when an order is placed; it is null until set.
 */
package com.evnorix.orange.bean;

/**
 * 下单结果（会员 / 直播 / 课程）。
 */
public class OrderBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
