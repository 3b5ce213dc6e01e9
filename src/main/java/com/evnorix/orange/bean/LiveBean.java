/*
 * Holds one page of live listings: the current page, the last page number and that page's
 * LiveListBean rows.
 */
package com.evnorix.orange.bean;

import java.util.List;

/**
 * 直播列表分页（API_Live），也是首页 live_data。
 */
public class LiveBean {
    /**
     * Held as a String while last_page is an int, so comparing the two needs a parse first.
     */
    private String current_page;
    private int last_page;
    private List<LiveListBean> data;

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<LiveListBean> getData() {
        return data;
    }

    public void setData(List<LiveListBean> data) {
        this.data = data;
    }
}
