/*
 * Holds one page of offline courses: int current and last page numbers, both 0 until set, and that
 * page's OfflineListBean rows.
 */
package com.evnorix.orange.bean;

import java.util.List;

/**
 * 线下课列表分页（API_OfflineList）。
 */
public class OfflineBean {
    private int current_page;
    private int last_page;
    private List<OfflineListBean> data;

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

    public List<OfflineListBean> getData() {
        return data;
    }

    public void setData(List<OfflineListBean> data) {
        this.data = data;
    }
}
